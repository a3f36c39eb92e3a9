/*
 * Drives the address editor opened from the main screen and checks what confirming it refuses and
 * stores. Spinners are made to behave as on a device for every test. The first test walks the
 * refusals: missing fields, invalid formulas and no PLC. The second checks the manage button and
 * the icon picker, that a stored formula is loaded back on edit, and that a type change clears it.
 */
package plc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import i.plc.Driver;
import i.plc.R;
import i.plc.TestPlcApplication;
import plc.db.plc.AddressDao;
import plc.db.plc.PlcDao;
import plc.model.IconType;
import plc.model.RegisterType;

import java.util.List;

/** Job 6: the address editor's checks and its formula, icon and PLC choices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class AddressActivityTest {

    private ControlActivity main;

    /** Spinners report a selection from their layout only, as on a device. */
    @Before
    public void realSpinnerSelection() {
        // The property is set before each test and cleared after it, so it does not carry into
        // other test classes run in the same JVM.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void clearSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void rejectsMissingFieldsBadFormulasAndNoPlc() throws Exception {
        AddressActivity editor = openEditor();
        EditText name = (EditText) editor.findViewById(R.id.name_input);
        EditText address = (EditText) editor.findViewById(R.id.address_input);
        EditText formula = (EditText) editor.findViewById(R.id.value_modifier_input);

        // The field caps what is typed, so 123456 leaves 99999, and with no name confirming still
        // fails.
        address.setText("123456");
        assertEquals("99999", address.getText().toString());
        assertEquals(editor.getString(R.string.error_fill_all_fields), confirm(editor));
        name.setText("Level");
        // A name with an empty address is refused the same way.
        address.setText("");
        assertEquals(editor.getString(R.string.error_fill_all_fields), confirm(editor));

        address.setText("3");
        select(editor, RegisterType.INPUT_REGISTER);
        // A bare 5 and the unbalanced x) are both refused: the field turns red and confirming
        // shows the invalid-formula toast.
        for (String bad : new String[]{"5", "x)"}) {
            formula.setText(bad);
            assertEquals(color(editor, android.R.color.holo_red_dark), formula.getCurrentTextColor());
            assertEquals(editor.getString(R.string.error_value_modifier_not_valid), confirm(editor));
        }
        // A valid formula restores the primary color. The refused confirms stored nothing, so only
        // the one remaining default address exists.
        formula.setText("x*2");
        assertEquals(color(editor, R.color.primary_color), formula.getCurrentTextColor());
        assertFalse(editor.isFinishing());
        assertEquals(1, Driver.db().loadAll(Address.class).size());

        // With the PLC deleted, confirm fails with the no-PLC toast even though every field is now
        // valid.
        PlcDao.deletePlc((Plc) Driver.db().loadPlcs().get(0));
        Driver.settle();
        assertEquals(editor.getString(R.string.error_no_plc_present), confirm(editor));
    }

    @Test
    public void picksIconKeepsLoadedFormulaAndResetsItOnTypeChange() throws Exception {
        AddressActivity editor = openEditor();
        // The manage button starts the PLC editor.
        editor.findViewById(R.id.manage_button).performClick();
        assertEquals(PlcActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        ((EditText) editor.findViewById(R.id.name_input)).setText("Level");
        select(editor, RegisterType.INPUT_REGISTER);
        ((EditText) editor.findViewById(R.id.address_input)).setText("0");
        ((EditText) editor.findViewById(R.id.value_modifier_input)).setText("x*2");
        // The icon picker is an AlertDialog whose custom area holds a grid; clicking position 5
        // picks IconType.values()[5].
        editor.findViewById(R.id.icon_button).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((GridView) ((ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0)).performItemClick(null, 5, 5);
        assertEquals(IconType.values()[5].getDrawableRes(), iconRes(editor));
        shadowOf(editor).clickMenuItem(R.id.confirm);
        Driver.settle();
        List<Address> stored = Driver.db().loadAll(Address.class);
        // The new address is the last one stored, with the chosen icon code and formula.
        Address level = stored.get(stored.size() - 1);
        assertEquals(IconType.values()[5].getCode(), (int) level.getIcon());
        assertEquals("x*2", level.getValueModifier());

        RecyclerView list = (RecyclerView) ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
        // Back on the main screen, a long press on the second row (the new address) and a tap on
        // the first menu entry open the editor for it.
        list.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        editor = Driver.next(main);
        EditText formula = (EditText) editor.findViewById(R.id.value_modifier_input);
        assertEquals("Level", ((EditText) editor.findViewById(R.id.name_input)).getText().toString());
        assertEquals("x*2", formula.getText().toString());
        // Switching to a holding register clears the loaded formula and sets the icon back to
        // MEMORY_1.
        select(editor, RegisterType.HOLDING_REGISTER);
        assertEquals("", formula.getText().toString());
        assertEquals(IconType.MEMORY_1.getDrawableRes(), iconRes(editor));
    }

    /** First start, one default address deleted so the action button opens the editor. */
    private AddressActivity openEditor() throws Exception {
        main = Driver.firstStart("127.0.0.1", Driver.freePort());
        // main stays in the field so the second test can return to its list.
        AddressDao.deleteAddress((Address) Driver.db().loadAll(Address.class).get(1));
        Driver.settle();
        main.findViewById(R.id.action_button).performClick();
        return Driver.next(main);
    }

    private static String confirm(Activity editor) {
        // Resetting first means only a toast from this confirm is returned.
        ShadowToast.reset();
        shadowOf(editor).clickMenuItem(R.id.confirm);
        Driver.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Selects by ordinal, so the spinner must list RegisterType values in their declaration order.
     */
    private static void select(Activity editor, RegisterType type) {
        ((Spinner) editor.findViewById(R.id.type_spinner)).setSelection(type.ordinal());
        Driver.settle();
    }

    private static int iconRes(Activity editor) {
        // Compares icons by the resource the button's drawable was created from.
        return shadowOf(((ImageButton) editor.findViewById(R.id.icon_button)).getDrawable()).getCreatedFromResId();
    }

    private static int color(Activity activity, int res) {
        return activity.getResources().getColor(res);
    }
}
