/*
 * Drives the main screen right after first-start setup, which leaves the default section, its PLC
 * and two default addresses. Each test edits the database through the app's handlers and DAOs and
 * lets the main looper settle so the screen reloads. It then reads the toolbar title and the
 * address list's rows by child position. No PLC listens on the free port that is chosen, so polls
 * against it fail. The last test relaunches the app to check that the layout mode survives.
 */
package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.Section;
import i.plc.settings.AppSettings;
import plc.db.plc.AddressDao;
import plc.db.plc.PlcDbFactory;
import plc.db.plc.PlcDbHandler;
import plc.model.DataType;
import plc.model.IconType;
import plc.model.RegisterType;

/** Job 3: the main screen shows the selected section's addresses, their status and list/grid mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class MainScreenTest {

    @Test
    public void showsSelectedSectionAndItsAddresses() throws Exception {
        Activity main = Driver.firstStart("127.0.0.1", Driver.freePort());
        // The first ordered section is the only one and is selected. Renaming it through the
        // handler must reach the toolbar title once the looper settles.
        Section section = (Section) Driver.db().loadSectionsOrdered().get(0);
        section.setName("Hall");
        PlcDbHandler.updateSection(section);
        Driver.settle();
        assertEquals("Hall", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());

        RecyclerView list = addressList(main);
        // The two defaults are input status at row 0 and coil status at row 1, both on the PLC
        // named "PLC" and labelled DI 0 and DO 0.
        assertEquals(2, list.getChildCount());
        assertEquals(main.getString(R.string.input_status), text(list, 0, R.id.list_item_title));
        assertEquals("PLC", text(list, 0, R.id.list_item_description_1));
        assertEquals("DI 0", text(list, 0, R.id.list_item_description_2));
        // The input row shows the lock icon. The coil row hides it as GONE, not just invisible.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.list_item_icon_lock).getVisibility());
        assertEquals(main.getString(R.string.coil_status), text(list, 1, R.id.list_item_title));
        assertEquals("PLC", text(list, 1, R.id.list_item_description_1));
        assertEquals("DO 0", text(list, 1, R.id.list_item_description_2));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.list_item_icon_lock).getVisibility());
    }

    @Test
    public void unreadAddressShowsNotAvailableUntilAPollFails() throws Exception {
        Activity main = Driver.firstStart("127.0.0.1", Driver.freePort());
        Section section = (Section) Driver.db().loadSectionsOrdered().get(0);
        // A coil at index 1 in the default section that has never been polled.
        Address added = PlcDbFactory.createAddress("Pump", IconType.getDefault(), RegisterType.COIL_STATUS,
                DataType.getDefault(), 1, 0, 0, "");
        added.setSection(section);
        added.setPlc((Plc) Driver.db().loadPlcs().get(0));
        AddressDao.addAddress(added);
        Driver.settle();
        RecyclerView list = addressList(main);
        // Appended as row 2 after the two defaults, and shown as not available until a poll result
        // arrives.
        assertEquals("Pump", text(list, 2, R.id.list_item_title));
        assertEquals(main.getString(R.string.not_available), text(list, 2, R.id.list_item_status));

        // Advancing the main looper 2 seconds lets a poll run. With nothing listening on the port
        // it fails, and the row turns to the error text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Driver.settle();
        assertEquals(main.getString(R.string.error), text(addressList(main), 2, R.id.list_item_status));
    }

    @Test
    public void gridModeIsKeptUntilListModeIsChosen() throws Exception {
        Activity main = Driver.firstStart("127.0.0.1", Driver.freePort());
        // Choosing grid mode switches the list to a two-column GridLayoutManager and stores the
        // choice in AppSettings.
        shadowOf(main).clickMenuItem(R.id.grid_mode);
        Driver.settle();
        assertEquals(2, ((GridLayoutManager) addressList(main).getLayoutManager()).getSpanCount());
        assertTrue(AppSettings.getInstance().isGridMode());

        // A fresh launch goes straight to the main screen, which reads the stored mode and starts
        // in the grid.
        Activity again = Driver.next(Driver.launch());
        assertEquals(2, ((GridLayoutManager) addressList(again).getLayoutManager()).getSpanCount());
        // List mode replaces the grid layout manager and clears the stored flag.
        shadowOf(again).clickMenuItem(R.id.list_mode);
        Driver.settle();
        assertFalse(addressList(again).getLayoutManager() instanceof GridLayoutManager);
        assertFalse(AppSettings.getInstance().isGridMode());
    }

    private static RecyclerView addressList(Activity main) {
        // The address list is taken as the first child of the main container.
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
    }

    /**
     * Rows are read by child index, so this relies on every row being laid out as a child of the
     * list.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
