/*
 * Drives the first-start setup screen, reached by launching the app and following to the next
 * activity. One test confirms valid input, then checks the stored section, the PLC, the two
 * default addresses and the move to the main screen. The other feeds two inputs, each with one
 * required field empty, and checks that nothing is stored and the screen stays.
 */
package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.Section;
import i.plc.settings.AppSettings;
import plc.activities.ControlActivity;

/** Job 2: first-start setup stores the first PLC with the default section and addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class SetUpTest {

    @Test
    public void confirmStoresPlcSectionAndDefaultAddresses() {
        Activity setUp = Driver.next(Driver.launch());
        Driver.fillSetUp(setUp, "Press", "localhost", "1502");

        List<Section> sections = Driver.db().loadAll(Section.class);
        // Exactly one section is stored, named after the app and selected.
        assertEquals(1, sections.size());
        Section section = sections.get(0);
        assertEquals(setUp.getString(R.string.app_name), section.getName());
        assertTrue(section.getIsSelected());

        List<Plc> plcs = Driver.db().loadPlcs();
        assertEquals(1, plcs.size());
        Plc plc = plcs.get(0);
        assertEquals("Press", plc.getName());
        assertEquals("localhost", plc.getHost());
        assertEquals(1502, (int) plc.getPort());
        // The PLC created here is stored with protocol code 1.
        assertEquals(1, (int) plc.getProtocol());

        List<Address> addresses = Driver.db().loadAll(Address.class);
        assertEquals(2, addresses.size());
        // The two defaults are stored with type codes 1 then 2, in that order.
        assertEquals(1, (int) addresses.get(0).getType());
        assertEquals(2, (int) addresses.get(1).getType());
        for (Address address : addresses) {
            // Both defaults link by key to the new section and the new PLC.
            assertEquals((long) section.getId(), address.getSectionIdKey());
            assertEquals((long) plc.getId(), address.getPlcIdKey());
        }

        // Setup clears the first-start flag and hands over to the main screen.
        assertFalse(AppSettings.getInstance().isFirstStart());
        assertEquals(ControlActivity.class, Driver.next(setUp).getClass());
    }

    @Test
    public void emptyNameOrHostIsRejected() {
        Activity setUp = Driver.next(Driver.launch());
        // Each pair blanks one of name and host, and the port is "502" in both.
        String[][] inputs = {{"", "127.0.0.1"}, {"PLC", ""}};
        for (String[] input : inputs) {
            // Resets so that each round's check sees only that round's toast.
            ShadowToast.reset();
            Driver.fillSetUp(setUp, input[0], input[1], "502");
            assertEquals(setUp.getString(R.string.error_fill_all_fields), ShadowToast.getTextOfLatestToast());
        }

        // Neither attempt stored anything or moved past setup.
        assertTrue(Driver.db().loadAll(Section.class).isEmpty());
        assertTrue(Driver.db().loadPlcs().isEmpty());
        assertTrue(Driver.db().loadAll(Address.class).isEmpty());
        assertTrue(AppSettings.getInstance().isFirstStart());
        assertNull(shadowOf(setUp).getNextStartedActivity());
        assertFalse(setUp.isFinishing());
    }
}
