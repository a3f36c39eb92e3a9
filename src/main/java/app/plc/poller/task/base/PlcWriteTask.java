/*
 * Base for protocol tasks that holds a register connection and a result listener. Subclasses
 * supply the bulk write and read. The single-item methods wrap their argument in a one-element set
 * or map and delegate to those.
 */
package app.plc.poller.task.base;

import app.plc.db.plc.beans.Address;
import i.plc.modbus.register.base.RegisterMapperBase;
import app.plc.poller.PlcQueryListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class PlcWriteTask {

    protected RegisterMapperBase connection;
    protected PlcQueryListener listener;

    public PlcWriteTask(RegisterMapperBase connection, PlcQueryListener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    public abstract void writeValues(Map points);
    public abstract void readAll(Set points);

    public void readOne(Address address) {
        Set points = new HashSet();

        points.add(address);

        readAll(points);
    }

    public void writeOneValue(Address address, int value) {
        Map values = new HashMap();

        // The int is autoboxed as the map value, keyed by the address.
        values.put(address, value);

        writeValues(values);
    }
}
