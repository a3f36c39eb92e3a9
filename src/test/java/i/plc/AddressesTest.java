/*
 * Takes the main screen's address list through several steps and checks both the database and the
 * shown rows after each one. A press blocked by the unlock dialog comes first, then a delete, an
 * add, an edit and a final delete.
 */
package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Section;
import plc.activities.AddressActivity;
import plc.activities.ControlActivity;
import plc.model.RegisterType;

import java.util.ArrayList;
import java.util.List;

/** Job 6: adding, editing and deleting addresses of the selected section from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class AddressesTest {

    @Test
    public void addEditAndDeleteAddressesOfTheSelectedSection() throws Exception {
        // freePort gives a port with nothing listening, so no PLC answers the main screen's polls.
        ControlActivity main = Driver.firstStart("127.0.0.1", Driver.freePort());
        // Key of the first section in order; every address check below reads through it.
        long section = ((Section) Driver.db().loadSectionsOrdered().get(0)).getId();
        View actionButton = main.findViewById(R.id.action_button);

        // While the section still holds both starting addresses, the press shows the unlock dialog
        // and starts no editor. After the delete below, the same press opens the editor.
        actionButton.performClick();
        AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.unlock) + " " + main.getString(R.string.app_name),
                ((TextView) upgrade.findViewById(R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        upgrade.dismiss();

        Address kept = addresses(section).get(0);
        // Deletes row 1 (option 1, then confirmed), which leaves only the first address.
        Driver.chooseOption(list(main).getChildAt(1), 1);
        // Address defines no equals, so this compares object identity and relies on the session
        // returning the same instance as kept.
        assertEquals(List.of(kept), addresses(section));

        actionButton.performClick();
        AddressActivity editor = Driver.next(main);
        ((EditText) editor.findViewById(R.id.name_input)).setText("Pump");
        ((Spinner) editor.findViewById(R.id.type_spinner)).setSelection(RegisterType.COIL_STATUS.ordinal());
        ((EditText) editor.findViewById(R.id.address_input)).setText("7");
        shadowOf(editor).clickMenuItem(R.id.confirm);
        Driver.settle();
        // The new address is appended after kept, so it is second.
        Address pump = addresses(section).get(1);
        assertEquals("Pump", pump.getName());
        // The spinner is set by ordinal, but the stored type is the RegisterType's code.
        assertEquals(RegisterType.COIL_STATUS.getCode(), (int) pump.getType());
        assertEquals(7, (int) pump.getAddress());
        // Plc has no equals either, so this checks that getPlc returns the session's own instance.
        assertEquals(Driver.db().loadPlcs().get(0), pump.getPlc());
        assertTrue(pump.getPosition() > kept.getPosition());
        assertEquals(List.of(kept.getName(), "Pump"), titles(main));

        // Option 0 opens the editor filled from the stored address.
        Driver.chooseOption(list(main).getChildAt(1), 0);
        editor = Driver.next(main);
        EditText name = (EditText) editor.findViewById(R.id.name_input);
        assertEquals("Pump", name.getText().toString());
        assertEquals("7", ((EditText) editor.findViewById(R.id.address_input)).getText().toString());
        name.setText("Valve");
        shadowOf(editor).clickMenuItem(R.id.confirm);
        Driver.settle();
        // Reads the file directly, so the rename is checked as saved, not only as changed on the
        // cached object.
        assertEquals(kept.getName() + ",Valve", storedNames());
        assertEquals(List.of(kept.getName(), "Valve"), titles(main));

        Driver.chooseOption(list(main).getChildAt(1), 1);
        assertEquals(kept.getName(), storedNames());
        assertEquals(List.of(kept.getName()), titles(main));
    }

    private static List<Address> addresses(long section) {
        return Driver.db().findAddressesBySectionId(section);
    }

    private static RecyclerView list(Activity main) {
        // The list is assumed to be the first child of main_container.
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
    }

    private static List<String> titles(Activity main) {
        RecyclerView list = list(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows the RecyclerView has laid out are children, so this lists the rows on
            // screen, not the whole adapter.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.list_item_title)).getText().toString());
        }
        return titles;
    }

    /** Names as stored in the database file, past greenDAO's identity scope. */
    private static String storedNames() {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("plc_database").getPath();
        // Opened read-only and closed in finally, so the check leaves the app's own connection
        // alone.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.stringForQuery(db,
                    "SELECT group_concat(NAME) FROM (SELECT NAME FROM ADDRESS ORDER BY POSITION, _id)", null);
        } finally {
            db.close();
        }
    }
}
