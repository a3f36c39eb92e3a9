/*
 * Static entry points that build a protocol task through PlcTaskFactory and give it one write, one
 * read or a set of reads, each with a chosen listener. write handles a user tap on an address. It
 * shows a toast for a read-only register, toggles bit-like targets directly and opens a value
 * picker for the rest.
 */
package app.plc.poller;

import android.app.Activity;
import android.widget.Toast;

import i.plc.R;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import i.plc.ui.dialog.RegisterValuePicker;
import plc.model.DataType;
import plc.model.RegisterType;
import app.plc.poller.task.PlcTaskFactory;
import app.plc.poller.task.base.PlcWriteTask;

import java.util.Set;

public class PlcWriter {

    public static void write(Activity activity, Address address) {
        RegisterType register = RegisterType.fromCode(address.getType().intValue());
        DataType data = DataType.fromCode(address.getDataType().intValue());

        // Read-only register types are rejected here, so only the writable ones reach the switch.
        if (!register.isReadOnly()) {
            Plc plc = address.getPlc();

            // Writable register types other than these two leave the method with no write and no
            // message.
            switch (register) {
                case COIL_STATUS:
                case HOLDING_REGISTER:
                    // Bit-like targets toggle: a value of 0 writes 1, any other value writes 0;
                    // wider registers ask the user for a value.
                    if (register == RegisterType.COIL_STATUS || data == DataType.BIT) {
                        writeValue(plc, address, (address.getValue().intValue() == 0) ? 1 : 0);
                    } else {
                        new RegisterValuePicker(plc, address).showPicker(activity);
                    }

                    break;
            }
        } else {
            Toast.makeText(activity, R.string.error_read_only_address, Toast.LENGTH_SHORT).show();
        }
    }

    public static void writeValue(Plc plc, Address address, int value) {
        // The default listener writes the result, or the error marks, straight into the address
        // table.
        writeValueWith(plc, address, value, new DefaultQueryListener());
    }

    public static void writeValueWith(Plc plc, Address address, int value, PlcQueryListener listener) {
        // Only the Modbus protocol yields a task from the factory.
        PlcWriteTask writeTask = PlcTaskFactory.create(plc, listener);

        writeTask.writeOneValue(address, value);
    }

    public static void readWith(Plc plc, Address address, PlcQueryListener listener) {
        PlcWriteTask writeTask = PlcTaskFactory.create(plc, listener);

        writeTask.readOne(address);
    }

    public static void readAllWith(Plc plc, Set<Address> addresses, PlcQueryListener listener) {
        PlcWriteTask writeTask = PlcTaskFactory.create(plc, listener);

        writeTask.readAll(addresses);
    }
}
