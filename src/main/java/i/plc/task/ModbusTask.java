/*
 * Runs one Modbus TCP exchange in the background for a set of addresses. It builds a locator per
 * address, writes any supplied values through the master, then batch-reads all addresses and
 * returns a map of address to integer. The base class supplies the points, the values map (empty
 * for read tasks) and the connection, and passes the result to the listener when the task
 * finishes. A null result means failure; a partial map means some reads came back null or
 * non-numeric.
 */
package i.plc.task;

import com.serotonin.modbus4j.BatchRead;
import com.serotonin.modbus4j.BatchResults;
import com.serotonin.modbus4j.ModbusFactory;
import com.serotonin.modbus4j.ModbusLocator;
import com.serotonin.modbus4j.ModbusMaster;
import com.serotonin.modbus4j.ip.IpParameters;

import app.plc.db.plc.beans.Address;
import plc.model.DataType;
import plc.model.RegisterType;
import i.plc.modbus.register.RegisterMapper;
import app.plc.poller.PlcQueryListener;
import i.plc.task.base.PlcTask;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link AsyncTask} for batch read/write Modbus
 */

public class ModbusTask extends PlcTask {

    public ModbusTask(RegisterMapper connection, Map values, PlcQueryListener listener) {
        super(connection, values, listener);
    }

    public ModbusTask(RegisterMapper connection, Set points, PlcQueryListener listener) {
        super(connection, points, listener);
    }

    /**
     * Reduces a batch result to an Integer: booleans map to 1 or 0, other numbers are truncated by
     * intValue (2.7 becomes 2), and null or any other type gives null, which readValues then
     * drops.
     */
    public Integer toInteger(Object value) {
        if(value != null) {
            if (value instanceof Boolean) {
                return ((Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                return ((Number) value).intValue();
            }
        }

        return null;
    }

    /**
     * Turns a stored integer into the Java type the locator's data size expects before writing.
     * Register type code 1 always becomes a boolean (0 is false, anything else true). Otherwise
     * the data size picks short, int, long, float, BigInteger or double, and an unlisted size
     * leaves the Integer unchanged. The listed branches unbox the value, so it must not be null.
     */
    public Object convertValue(Integer value, int registerTypeCode, int dataSize) {
        Object result = value;

        if (registerTypeCode == 1) {
            result = (value == 0 ? false : true);
        } else {
            switch (dataSize) {
                case 1:
                    result = (value == 0 ? false : true);
                    break;
                case 3:
                    result = value.shortValue();
                    break;
                case 2:
                case 5:
                case 7:
                    result = value.intValue();
                    break;
                case 4:
                case 6:
                case 11:
                case 13:
                    result = value.longValue();
                    break;
                case 8:
                case 9:
                    result = value.floatValue();
                    break;
                case 10:
                case 12:
                    result = BigInteger.valueOf(value);
                    break;
                case 14:
                case 15:
                    result = value.doubleValue();
                    break;
                case 16:
                    result = value.shortValue();
                    break;
                case 17:
                    result = value.intValue();
                    break;
            }
        }
        return result;
    }

    /**
     * Opens a fresh TCP master on each run with one retry and a 1500 ms timeout, and destroys it
     * in finally whether the exchange succeeded or not.
     */
    protected Map readValues(Void... params) {
        IpParameters ipParameters = new IpParameters();
        ipParameters.setHost(connection.getHost());
        ipParameters.setPort(connection.getPort());

        ModbusMaster master = new ModbusFactory().createTcpMaster(ipParameters, false);
        master.setRetries(1);
        master.setTimeout(1500);

        Map readResult = new HashMap();

        try {
            master.init();

            BatchRead batch = new BatchRead();

            // Every point gets a read locator, and only points that also appear in values are
            // written through setValue before the batch read. A write task therefore reads back
            // the same addresses it wrote.
            for (Address address : (Set<Address>) points) {
                RegisterType pointType = RegisterType.fromCode(address.getType());
                DataType dataType = DataType.fromCode(address.getDataType());

                int offset = address.getAddress();
                int registerTypeCode = ((RegisterMapper) connection).getTypeCode(pointType);
                int dataSize = ((RegisterMapper) connection).getDataSize(pointType, dataType);
                // The address bit is narrowed with byteValue, so bits above 127 wrap before
                // sanitizing.
                byte bit = ((RegisterMapper) connection).sanitizeValue(pointType, dataType, address.getAddressBit().byteValue());

                // The slave id is fixed at 1; the mapper supplies the register type code, data
                // size and bit for this point type and data type.
                ModbusLocator modbusLocator = new ModbusLocator(1, registerTypeCode, offset, dataSize, bit);

                if (values.containsKey(address)) {
                    master.setValue(modbusLocator, convertValue((Integer) values.get(address), registerTypeCode, dataSize));
                }

                batch.addLocator(address, modbusLocator);
            }

            // One send reads every locator, and the results are looked up by the same Address keys
            // given to addLocator.
            BatchResults batchResults = master.send(batch);
            for (Address address : (Set<Address>) points) {
                Integer value = toInteger(batchResults.getValue(address));
                if (value != null) {
                    readResult.put(address, value);
                }
            }
        } catch (Exception e) {
            // Any failure, including a connection error in init, is logged and returns null, which
            // the base class reports as a task error.
            Logger.getInstance().error(LogCategory.PLC, getTag(), e);
            return null;
        } finally {
            master.destroy();
        }
        return readResult;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // AsyncTask entry point, so readValues runs off the main thread.
        return readValues((Void[]) params);
    }
}
