/*
 * Maps register kinds and data types to numbers through switch statements: a sanitized byte value,
 * a type code from 1 to 4 and a data size. The PLC passed to the constructor supplies the host and
 * port, which the base class keeps.
 */
package i.plc.modbus.register;

import app.plc.db.plc.beans.Plc;
import plc.model.DataType;
import plc.model.RegisterType;
import i.plc.modbus.register.base.RegisterMapperBase;

public class RegisterMapper extends RegisterMapperBase {

    public RegisterMapper(Plc plc) {
        super(plc);
    }

    /**
     * Only input and holding registers whose data type is BIT keep the given value; every other
     * combination, including coil and input status targets, gives -1.
     */
    public byte sanitizeValue(RegisterType target, DataType type, byte value) {

        switch (target) {

            case INPUT_REGISTER:
            case HOLDING_REGISTER:
                value = type == DataType.BIT ? value : -1;
                break;

            default:
                value = -1;
        }

        return value;
    }

    /**
     * INPUT_STATUS gives 2, COIL_STATUS 1, INPUT_REGISTER 4 and HOLDING_REGISTER 3; any unmatched
     * value returns 0.
     */
    public int getTypeCode(RegisterType type) {

        int typeCode = 0;

        switch (type) {

            case INPUT_STATUS: typeCode = 2; break;
            case COIL_STATUS: typeCode = 1; break;
            case INPUT_REGISTER: typeCode = 4; break;
            case HOLDING_REGISTER: typeCode = 3; break;
        }

        return typeCode;
    }

    /**
     * Register targets take their size from the data type (FLOAT 3, INTEGER 5, BIT 1), status
     * targets are 1, and unmatched cases return 0.
     */
    public int getDataSize(RegisterType dataTarget, DataType dataType) {

        int dataSize = 0;

        switch (dataTarget) {

            case INPUT_REGISTER:
            case HOLDING_REGISTER:
                switch (dataType) {

                    case FLOAT: dataSize = 3; break;
                    case INTEGER: dataSize = 5; break;
                    case BIT: dataSize = 1; break;
                }
                break;

            case INPUT_STATUS:
            case COIL_STATUS:
                dataSize = 1;
                break;

            default: break;
        }

        return dataSize;
    }

}
