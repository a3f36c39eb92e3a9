/*
 * Checks the poller's rule for out-of-order responses without using the network. Each respond call
 * builds a real ModbusTask, forces its private start time by reflection and hands a made-up result
 * straight to the listener. The test then checks which value the address ends up holding.
 */
package app.plc.poller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import i.plc.Driver;
import i.plc.TestPlcApplication;
import i.plc.modbus.register.RegisterMapper;
import i.plc.task.ModbusTask;
import i.plc.task.base.PlcTask;
import plc.db.plc.PlcDbFactory;
import plc.model.Protocol;

import java.lang.reflect.Field;
import java.util.Collections;

/** Polling rule: a response from a task started before the PLC's last accepted one is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class StaleResponseTest {

    @Test
    public void aStaleResponseIsDroppedAndANewerOneStored() throws Exception {
        Plc plc = PlcDbFactory.createPlc("PLC", "127.0.0.1", 502, Protocol.MODBUS);
        PlcDbFactory.populateDatabase(RuntimeEnvironment.getApplication(), plc);
        Driver.settle();
        // settle lets the database work started by populateDatabase finish before the first
        // address is read back.
        Address address = (Address) Driver.db().loadAll(Address.class).get(0);
        AddressPoller poller = new AddressPoller(2000);
        long start = System.currentTimeMillis();

        // Trace: 5 from a task started at start is stored. 6 from start minus 1000 ms is older, so
        // the value stays 5. 7 from a later start replaces it.
        respond(poller, plc, address, start, 5);
        assertEquals(5, address.getValue().intValue());
        respond(poller, plc, address, start - 1000, 6);
        assertEquals(5, address.getValue().intValue());
        respond(poller, plc, address, System.currentTimeMillis(), 7);
        assertEquals(7, address.getValue().intValue());
    }

    private static void respond(AddressPoller poller, Plc plc, Address address, long startTime, int value)
            throws Exception {
        PollQueryListener listener = new PollQueryListener(poller, plc.getId());
        PlcTask task = new ModbusTask(new RegisterMapper(plc), Collections.singleton(address), listener);
        // startTime is private in PlcTask. Setting it directly lets the test pick which response
        // is older without waiting.
        Field field = PlcTask.class.getDeclaredField("startTime");
        field.setAccessible(true);
        field.setLong(task, startTime);
        listener.onTaskComplete(task, Collections.singletonMap(address, value));
        // settle lets any background storing and main-thread delivery finish before the caller
        // asserts.
        Driver.settle();
    }
}
