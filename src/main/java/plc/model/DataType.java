/*
 * Value data types, each pairing an integer code with a string resource for its display name.
 * fromCode turns a code back into its constant.
 */
package plc.model;

import i.plc.R;

public enum DataType {
    BIT(1, R.string.data_type_bit),
    FLOAT(2, R.string.data_type_float),
    INTEGER(3, R.string.data_type_integer);

    private int code;
    private int nameRes;

    DataType(int code, int nameRes) {
        this.code = code;
        this.nameRes = nameRes;
    }

    //<editor-fold desc="Static helpers">
    public static DataType fromCode(int code) {
        return fromCode(code, getDefault());
    }

    /**
     * Linear search over values(). An unknown code such as 0 or 4 yields defaultValue, which is
     * returned unchanged even if null.
     */
    public static DataType fromCode(int code, DataType defaultValue) {
        DataType result = defaultValue;
        for (DataType type : values()) {
            if (type.getCode() == code) {
                result = type;
                break;
            }
        }
        return result;
    }

    public static DataType getDefault() {
        // FLOAT (code 2) is what the one-argument fromCode returns for unknown codes.
        return FLOAT;
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    public int getCode() {
        return code;
    }

    public int getNameRes() {
        return nameRes;
    }
    //</editor-fold>

}
