package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.Section;
import plc.activities.PlcActivity;
import plc.db.plc.AddressDao;
import plc.db.plc.PlcDao;
import plc.db.plc.PlcDbFactory;
import plc.model.DataType;
import plc.model.Protocol;
import plc.model.RegisterType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 8: the PLC manager: list, free limit, edit, delete with its addresses, reorder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class PlcManagerTest {

    private PlcActivity activity;

    @Before
    public void setUp() {
        // Port 502 is only a stored value here, because no PLC is started for these tests.
        Activity main = Driver.firstStart("127.0.0.1", 502);
        shadowOf(main).clickMenuItem(R.id.plc_manager);
        activity = Driver.next(main);
    }

    @Test
    public void listsThePlcsAndOffersTheUpgradeForASecond() {
        assertEquals(Arrays.asList("PLC 127.0.0.1 Port 502"), rows());

        // With one PLC stored, the add button opens a dialog titled unlock plus the app name.
        activity.findViewById(R.id.action_button).performClick();
        Driver.settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.unlock) + " " + activity.getString(R.string.app_name),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void editingAPlcStoresItOrRefusesAnEmptyHost() {
        // Option 0 on the first row opens the edit dialog, filled with the stored name, host and
        // port.
        Driver.chooseOption(row(0), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText host = (EditText) dialog.findViewById(R.id.host_input);
        EditText port = (EditText) dialog.findViewById(R.id.port_input);
        assertEquals("PLC", ((EditText) dialog.findViewById(R.id.name_input)).getText().toString());
        assertEquals("127.0.0.1 502", host.getText() + " " + port.getText());

        // An empty host is refused with a toast, and the dialog stays open for a correction.
        host.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Driver.settle();
        assertEquals(activity.getString(R.string.error_fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Valid values close the dialog, are stored, and show in the row.
        host.setText("localhost");
        port.setText("5021");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Driver.settle();
        assertFalse(dialog.isShowing());
        // SQLite filters, past greenDAO's identity scope.
        assertEquals(1, Driver.db().queryBuilder(Plc.class).where(app.plc.db.plc.beans.PlcDao.Properties.host.eq("localhost"),
                app.plc.db.plc.beans.PlcDao.Properties.port.eq(5021)).count());
        assertEquals(Arrays.asList("PLC localhost Port 5021"), rows());
    }

    @Test
    public void deletingAPlcRemovesItAndItsAddresses() {
        // The second PLC gets its own address in the default section. Deleting the PLC must remove
        // that address while the two defaults on the first PLC stay.
        Plc second = addSecondPlc();
        Address address = PlcDbFactory.createAddress("Pump", RegisterType.COIL_STATUS.getIconType(),
                RegisterType.COIL_STATUS, DataType.getDefault(), 0, 0, 3, "");
        address.setSection((Section) Driver.db().loadSectionsOrdered().get(0));
        address.setPlc(second);
        AddressDao.addAddress(address);
        Driver.settle();

        // Option 1 on the second row deletes that PLC.
        Driver.chooseOption(row(1), 1);

        assertEquals(Arrays.asList("PLC 127.0.0.1 Port 502"), rows());
        assertEquals(1, Driver.db().loadPlcs().size());
        List<?> left = Driver.db().loadAll(Address.class);
        assertEquals(2, left.size());
        // Both defaults remain, but the address that belonged to the deleted PLC is gone.
        assertFalse(left.contains(address));
    }

    @Test
    public void movingAPlcRowStoresTheNewOrder() {
        addSecondPlc();

        // After the first row is dragged, "Second" comes first in the stored order that loadPlcs
        // returns.
        Driver.dragFirstRow((RecyclerView) activity.findViewById(R.id.recycler_view));

        assertEquals("Second", ((Plc) Driver.db().loadPlcs().get(0)).getName());
    }

    private Plc addSecondPlc() {
        // Written through the DAO rather than the add dialog. The settle lets the list pick it up,
        // and it is second in stored order.
        PlcDao.addPlc(PlcDbFactory.createPlc("Second", "127.0.0.2", 503, Protocol.MODBUS));
        Driver.settle();
        assertEquals(2, rows().size());
        return (Plc) Driver.db().loadPlcs().get(1);
    }

    private View row(int position) {
        return Driver.listRow(activity, position);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Reads rows from 0 until listRow returns null past the last one, so an empty list gives
        // an empty result.
        for (int i = 0; row(i) != null; i++) {
            View row = row(i);
            rows.add(((TextView) row.findViewById(R.id.list_item_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.list_item_description_1)).getText() + " "
                    + ((TextView) row.findViewById(R.id.list_item_description_2)).getText());
        }
        return rows;
    }
}
