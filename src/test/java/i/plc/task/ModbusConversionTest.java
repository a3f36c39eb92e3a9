/*
 * Checks the Modbus mapping with no device. A RegisterMapper for a Modbus PLC gives type,
 * data-size and bit codes, and a ModbusTask built on it converts raw read values.
 */
package i.plc.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static plc.model.DataType.*;
import static plc.model.RegisterType.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import i.plc.TestPlcApplication;
import i.plc.modbus.register.RegisterMapper;
import plc.db.plc.PlcDbFactory;
import plc.model.Protocol;

import java.util.Collections;

/** Modbus read rule: register, data type and bit codes of a locator and the conversion of values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class ModbusConversionTest {

    @Test
    public void codesAndValueConversion() {
        RegisterMapper mapper = new RegisterMapper(PlcDbFactory.createPlc("PLC", "127.0.0.1", 502, Protocol.MODBUS));
        // These type codes equal ModbusLocator's range codes for coil, discrete input, holding
        // register and input register.
        assertEquals(1, mapper.getTypeCode(COIL_STATUS));
        assertEquals(2, mapper.getTypeCode(INPUT_STATUS));
        assertEquals(3, mapper.getTypeCode(HOLDING_REGISTER));
        assertEquals(4, mapper.getTypeCode(INPUT_REGISTER));
        // Size codes 1, 3 and 5 are what ModbusLocator reads as binary, signed 16-bit and signed
        // 32-bit. A coil gets 1 even when INTEGER is asked for.
        assertEquals(1, mapper.getDataSize(HOLDING_REGISTER, BIT));
        assertEquals(3, mapper.getDataSize(INPUT_REGISTER, FLOAT));
        assertEquals(5, mapper.getDataSize(HOLDING_REGISTER, INTEGER));
        assertEquals(1, mapper.getDataSize(COIL_STATUS, INTEGER));
        // Bit 3 is kept for a BIT on an input register, while an INTEGER register and a coil get
        // -1.
        assertEquals(3, mapper.sanitizeValue(INPUT_REGISTER, BIT, (byte) 3));
        assertEquals(-1, mapper.sanitizeValue(HOLDING_REGISTER, INTEGER, (byte) 3));
        assertEquals(-1, mapper.sanitizeValue(COIL_STATUS, BIT, (byte) 3));

        ModbusTask task = new ModbusTask(mapper, Collections.emptySet(), null);
        // A nonzero raw value on a coil gives TRUE. A holding register with size code 3 gives a
        // Short, and size code 5 keeps the full Integer.
        assertEquals(Boolean.TRUE, task.convertValue(7, 1, 5));
        assertEquals(Short.valueOf((short) -2), task.convertValue(-2, 3, 3));
        assertEquals(Integer.valueOf(70000), task.convertValue(70000, 4, 5));
        assertEquals(Integer.valueOf(1), task.toInteger(true));
        assertEquals(Integer.valueOf(0), task.toInteger(false));
        assertNull(task.toInteger(null));
    }
}
