package i.plc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.poller.AddressPoller;
import i.plc.ui.base.PlcAddressBaseFragment;
import plc.db.plc.AddressDao;
import plc.model.DataType;
import plc.model.ReadStatus;
import plc.model.RegisterType;
import stub.plc.StandInPlc;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Job 4: live values shown and stored; the read status after a failed poll. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class LiveValuesTest {

    private StandInPlc plc;
    private Activity main;

    @Before
    public void startApp() throws Exception {
        int port = Driver.freePort();
        plc = StandInPlc.start(port);
        main = Driver.firstStart("127.0.0.1", port);
        Driver.poll();
    }

    @After
    public void stopPlc() {
        plc.stop();
    }

    @Test
    public void pollsShowAndStoreThePlcValues() {
        assertEquals("On", status("DI 0"));
        assertEquals("Off", status("DO 0"));

        // Coil 0 starts off. Switching it on and polling again must turn the DO 0 row to On and
        // store the raw value 1 with a read-OK state.
        plc.setCoil(0, true);
        Driver.poll();
        assertEquals("On", status("DO 0"));
        // Index 1 is the coil, the second of the two default addresses.
        List<Address> addresses = Driver.db().loadAll(Address.class);
        assertEquals(1, addresses.get(1).getValue().intValue());
        assertEquals(ReadStatus.READ_OK.getCode(), addresses.get(1).getState().intValue());

        AddressDao.deleteAddress(addresses.get(0));
        // The PLC's input register 0 holds 10.
        Address register = Driver.addAddress(addresses.get(1), "New", RegisterType.INPUT_REGISTER, DataType.FLOAT, 0, 0, "x/2");
        Driver.poll();
        // The shown value goes through the formula x/2, so 10 / 2 = 5, while the stored value
        // stays the raw 10.
        assertEquals("5", status("IR 0"));
        assertEquals(10, register.getValue().intValue());
    }

    @Test
    public void aFailedPollMarksReadAddressesReadErrorAndUnreadOnesConfigError() {
        List<Address> defaults = Driver.db().loadAll(Address.class);
        Address read = defaults.get(0);
        // Only the first default is kept, so after the failed poll one address has been read
        // before and one never has.
        AddressDao.deleteAddress(defaults.get(1));
        // Coil 0 is added anew and has no read state yet, because no poll has run since it was
        // added.
        Address unread = Driver.addAddress(read, "New", RegisterType.COIL_STATUS, DataType.BIT, 0, 0, "");
        // With the PLC gone, the next poll fails for every address.
        plc.stop();
        Driver.poll();
        // An address that was read before is marked READ_ERROR, and one that was never read is
        // marked CONFIG_ERROR.
        assertEquals(ReadStatus.READ_ERROR.getCode(), read.getState().intValue());
        assertEquals(ReadStatus.CONFIG_ERROR.getCode(), unread.getState().intValue());
    }

    @Test
    public void aPollKeepsUnreadAddressesInThePollersSetForLaterBundles() {
        List<Address> addresses = Driver.db().loadAll(Address.class);
        // A third address, coil 1, joins the two defaults, all on the same PLC.
        Driver.addAddress(addresses.get(0), "New", RegisterType.COIL_STATUS, DataType.BIT, 1, 0, "");
        // All three share one PLC, so the map has a single entry, and its set is handed to the
        // poller directly.
        Map<Plc, Set<Address>> items = PlcAddressBaseFragment.groupAddressesByPlc(Driver.db().loadAll(Address.class));
        AddressPoller poller = new AddressPoller(2000);
        poller.setQueryItems(items);
        poller.start();
        // The poller runs until the main looper settles, and then it is stopped.
        Driver.settle();
        poller.stop();
        // The set still holds all three, so polling did not drop addresses from the poller's set.
        assertEquals(3, items.values().iterator().next().size());
    }

    /**
     * Looks up the row for a register label such as "DO 0" and returns the text of its status
     * view.
     */
    private String status(String register) {
        return ((TextView) Driver.addressRow(main, register).findViewById(R.id.list_item_status)).getText().toString();
    }
}
