/*
 * Runs the app against a Modbus TCP slave, a StandInPlc started on a free port before each test
 * and stopped after it, and checks what a tap on a main-screen row writes. Each test taps rows by
 * their label, then reads the StandInPlc's coils and registers directly to see what arrived. A
 * refused write is checked through the toast and the stored address state instead.
 */
package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment.NumberPickerDialogHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.plc.db.plc.beans.Address;
import plc.db.plc.AddressDao;
import plc.model.DataType;
import plc.model.ReadStatus;
import plc.model.RegisterType;
import stub.plc.StandInPlc;

import java.lang.reflect.Field;
import java.util.List;

/** Job 5: a tap on a main-screen row writes to the PLC. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class WriteTest {

    private StandInPlc plc;
    private AppCompatActivity main;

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
    public void tapTogglesACoilAndRefusesAnInput() {
        // The StandInPlc starts every coil off, so one tap on coil 0 must turn it on.
        tap("DO 0");
        assertTrue(plc.getCoil(0));

        tap("DI 0");
        assertEquals(main.getString(R.string.error_read_only_address), ShadowToast.getTextOfLatestToast());
        // The first stored address must still hold READ_OK, so the refused tap left its state
        // untouched.
        Address input = (Address) Driver.db().loadAll(Address.class).get(0);
        assertEquals(ReadStatus.READ_OK.getCode(), input.getState().intValue());
    }

    @Test
    public void tapWritesAPickedNumberOrTogglesARegisterBit() throws Exception {
        List<Address> defaults = Driver.db().loadAll(Address.class);
        for (Address address : defaults) {
            AddressDao.deleteAddress(address);
        }
        // After the deletes above, only these two addresses remain: an INTEGER at holding register
        // 0, tapped as HR 0, and bit 3 of holding register 5, tapped as HR 5.3.
        Driver.addAddress(defaults.get(0), "Register", RegisterType.HOLDING_REGISTER, DataType.INTEGER, 0, 0, "");
        Driver.addAddress(defaults.get(0), "Register", RegisterType.HOLDING_REGISTER, DataType.BIT, 5, 3, "");
        Driver.poll();

        tap("HR 0");
        Fragment picker = main.getSupportFragmentManager().findFragmentByTag("number_dialog");
        assertTrue(picker instanceof NumberPickerDialogFragment);
        // The picker keeps its handlers in a private list, so reflection calls the first one as if
        // 70000 had been entered.
        Field handlers = NumberPickerDialogFragment.class.getDeclaredField("mNumberPickerDialogHandlers");
        handlers.setAccessible(true);
        ((List<NumberPickerDialogHandler>) handlers.get(picker)).get(0).onDialogNumberSet(0, 70000, 0, false, 70000);
        // 70000 is 0x00011170, too wide for one register, so register 0 must get 1 and register 1
        // must get 0x1170. The & 0xFFFF keeps a low word above 32767, which reads back negative,
        // from spoiling the high bits.
        Driver.settle();
        // An INTEGER spans holding registers 0 and 1, high word first.
        assertEquals(70000, (plc.getHoldingRegister(0) << 16) | (plc.getHoldingRegister(1) & 0xFFFF));

        tap("HR 5.3");
        // Register 5 starts at 0, so setting bit 3 gives 1 << 3 = 8.
        assertEquals(8, plc.getHoldingRegister(5));
    }

    /**
     * Settles after the click so the write has reached the PLC before the caller asserts.
     */
    private void tap(String register) {
        Driver.addressRow(main, register).performClick();
        Driver.settle();
    }
}
