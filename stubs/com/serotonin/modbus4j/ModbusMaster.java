// Stand-in for modbus4j's ModbusMaster (not served by any registry): reads and writes locators
// and hands the wire protocol to j2mod's ModbusTCPMaster.
package com.serotonin.modbus4j;

import com.ghgande.j2mod.modbus.facade.ModbusTCPMaster;
import com.ghgande.j2mod.modbus.procimg.InputRegister;
import com.ghgande.j2mod.modbus.procimg.Register;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;

import java.util.Map;

public class ModbusMaster {

    private final String host;
    private final int port;
    private int retries = 2;
    private int timeout = 500;
    private ModbusTCPMaster master;

    ModbusMaster(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Sets the number of retries per request. */
    public void setRetries(int retries) {
        this.retries = retries;
        if (master != null) {
            master.setRetries(retries);
        }
    }

    /** Sets the connect and response timeout in milliseconds. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
        if (master != null) {
            master.setTimeout(timeout);
        }
    }

    /** Connects; throws if the device cannot be reached. */
    public void init() throws Exception {
        destroy();
        ModbusTCPMaster tcpMaster = new ModbusTCPMaster(host, port, timeout, false);
        tcpMaster.connect();
        tcpMaster.setRetries(retries);
        master = tcpMaster;
    }

    /** Closes the connection; never throws. */
    public void destroy() {
        if (master != null) {
            try {
                master.disconnect();
            } catch (RuntimeException ignored) {
                // Closing is best effort.
            }
            master = null;
        }
    }

    /** Writes value to the point; discrete inputs and input registers are read-only. */
    public void setValue(ModbusLocator locator, Object value) throws Exception {
        ModbusTCPMaster m = connected();
        int unit = locator.slaveId;
        int offset = locator.offset;

        if (locator.range == ModbusLocator.COIL) {
            m.writeCoil(unit, offset, toInt(value) != 0);
        } else if (locator.range != ModbusLocator.HOLDING_REGISTER) {
            throw new IllegalArgumentException("Read-only point: " + locator);
        } else if (locator.isRegisterBit()) {
            // Sets one bit by reading the word and writing it back, which takes two requests;
            // modbus4j's own master sends a single mask-write request for a bit of a holding
            // register.
            int mask = 1 << bitOf(locator);
            int word = m.readMultipleRegisters(unit, offset, 1)[0].getValue();
            word = toInt(value) != 0 ? word | mask : word & ~mask;
            m.writeSingleRegister(unit, offset, new SimpleRegister(word & 0xFFFF));
        } else if (locator.dataType == ModbusLocator.SIGNED_16) {
            m.writeSingleRegister(unit, offset, new SimpleRegister(toInt(value) & 0xFFFF));
        } else if (locator.dataType == ModbusLocator.SIGNED_32) {
            int v = toInt(value);
            Register[] words = {new SimpleRegister((v >>> 16) & 0xFFFF), new SimpleRegister(v & 0xFFFF)};
            m.writeMultipleRegisters(unit, offset, words);
        } else {
            throw new IllegalArgumentException("Unsupported data type: " + locator);
        }
    }

    /** Reads every locator of the batch, one request each; throws on the first failure. */
    public BatchResults send(BatchRead batch) throws Exception {
        ModbusTCPMaster m = connected();
        BatchResults results = new BatchResults();
        for (Map.Entry<Object, ModbusLocator> entry : batch.locators.entrySet()) {
            results.put(entry.getKey(), read(m, entry.getValue()));
        }
        return results;
    }

    private Object read(ModbusTCPMaster m, ModbusLocator locator) throws Exception {
        int unit = locator.slaveId;
        int offset = locator.offset;

        if (locator.range == ModbusLocator.COIL || locator.range == ModbusLocator.DISCRETE_INPUT) {
            if (locator.dataType != ModbusLocator.BINARY) {
                throw new IllegalArgumentException("Unsupported data type: " + locator);
            }
            return locator.range == ModbusLocator.COIL
                    ? m.readCoils(unit, offset, 1).getBit(0)
                    : m.readInputDiscretes(unit, offset, 1).getBit(0);
        }
        if (locator.range != ModbusLocator.HOLDING_REGISTER && locator.range != ModbusLocator.INPUT_REGISTER) {
            throw new IllegalArgumentException("Unknown range: " + locator);
        }

        int count = locator.dataType == ModbusLocator.SIGNED_32 ? 2 : 1;
        InputRegister[] words = locator.range == ModbusLocator.HOLDING_REGISTER
                ? m.readMultipleRegisters(unit, offset, count)
                : m.readInputRegisters(unit, offset, count);

        if (locator.dataType == ModbusLocator.BINARY) {
            return ((words[0].getValue() >> bitOf(locator)) & 1) != 0;
        } else if (locator.dataType == ModbusLocator.SIGNED_16) {
            return words[0].toShort();
        } else if (locator.dataType == ModbusLocator.SIGNED_32) {
            return (words[0].getValue() << 16) | (words[1].getValue() & 0xFFFF);
        }
        throw new IllegalArgumentException("Unsupported data type: " + locator);
    }

    private ModbusTCPMaster connected() {
        if (master == null) {
            throw new IllegalStateException("Not connected to " + host + ":" + port);
        }
        return master;
    }

    private static int bitOf(ModbusLocator locator) {
        if (locator.bit < 0 || locator.bit > 15) {
            throw new IllegalArgumentException("Bit must be 0-15: " + locator);
        }
        return locator.bit;
    }

    private static int toInt(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        throw new IllegalArgumentException("Not a number: " + value);
    }
}
