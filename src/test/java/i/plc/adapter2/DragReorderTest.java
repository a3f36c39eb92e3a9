/*
 * Checks that moving an item in the main screen's drag-and-swipe list reorders both the adapter
 * and the section's stored addresses. The test adds two coils to the first section, moves the
 * first item to the end and back, and compares both lists after each settle.
 */
package i.plc.adapter2;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Section;
import i.plc.Driver;
import i.plc.R;
import i.plc.TestPlcApplication;
import plc.activities.ControlActivity;
import plc.model.DataType;
import plc.model.RegisterType;

import java.util.ArrayList;
import java.util.List;

/** Drag to reorder: moving an address on the main screen shifts the others and the order is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class DragReorderTest {

    @Test
    public void moveShiftsItemsBetweenAndTheOrderIsStored() throws Exception {
        ControlActivity main = Driver.firstStart("127.0.0.1", Driver.freePort());
        Section section = (Section) Driver.db().loadSectionsOrdered().get(0);
        Address first = (Address) Driver.db().findAddressesBySectionId(section.getId()).get(0);
        // The two added addresses give at least the four items named a to d below.
        for (String name : new String[]{"C", "D"}) {
            Driver.addAddress(first, name, RegisterType.COIL_STATUS, DataType.getDefault(), 1, 0, "");
        }
        RecyclerView list = (RecyclerView) ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
        DragSwipeAdapter adapter = (DragSwipeAdapter) list.getAdapter();
        // A copy holds the starting order to compare against after the moves.
        List<Address> items = new ArrayList<Address>(adapter.getItems());
        Address a = items.get(0), b = items.get(1), c = items.get(2), d = items.get(3);

        // Moving index 0 to 3 shifts b, c and d up one place each, so a,b,c,d becomes b,c,d,a.
        adapter.moveItem(0, 3);
        Driver.settle();
        assertEquals(List.of(b, c, d, a), adapter.getItems());
        assertEquals(List.of(b, c, d, a), Driver.db().findAddressesBySectionId(section.getId()));

        // The reverse move shifts them back and restores a,b,c,d.
        adapter.moveItem(3, 0);
        Driver.settle();
        assertEquals(List.of(a, b, c, d), adapter.getItems());
        assertEquals(List.of(a, b, c, d), Driver.db().findAddressesBySectionId(section.getId()));
    }
}
