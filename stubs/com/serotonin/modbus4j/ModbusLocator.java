// Stand-in for modbus4j's ModbusLocator (not served by any registry): names one point on a device
// (unit id, range, offset, data type and, for a bit of a register, the bit number).
package com.serotonin.modbus4j;

public class ModbusLocator {

    /** Range codes. */
    static final int COIL = 1;
    static final int DISCRETE_INPUT = 2;
    static final int HOLDING_REGISTER = 3;
    static final int INPUT_REGISTER = 4;

    /** Data type codes. */
    static final int BINARY = 1;
    static final int SIGNED_16 = 3;
    static final int SIGNED_32 = 5;

    final int slaveId;
    final int range;
    final int offset;
    final int dataType;
    final byte bit;

    public ModbusLocator(int slaveId, int range, int offset, int dataType, byte bit) {
        this.slaveId = slaveId;
        this.range = range;
        this.offset = offset;
        this.dataType = dataType;
        this.bit = bit;
    }

    /** True for one bit of a holding or input register. */
    boolean isRegisterBit() {
        return dataType == BINARY && (range == HOLDING_REGISTER || range == INPUT_REGISTER);
    }

    @Override
    public String toString() {
        return "ModbusLocator(slave=" + slaveId + ", range=" + range + ", offset=" + offset
                + ", dataType=" + dataType + ", bit=" + bit + ")";
    }
}
