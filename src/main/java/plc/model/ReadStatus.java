/*
 * Read states kept as integer codes 0 to 3 and turned back into constants with fromCode. Unknown
 * codes fall back to CONFIG_UNREAD or to a caller-supplied default.
 */
package plc.model;

/**
 * Status of reading a plc.
 */
public enum ReadStatus {
    /**
     * Unlike the other code enums here, codes start at 0. Each code currently equals the ordinal,
     * but lookups still go through the code field.
     */
    CONFIG_UNREAD(0), CONFIG_ERROR(1), READ_OK(2), READ_ERROR(3);

    //<editor-fold desc="Fields">
    private int code;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    ReadStatus(int code) {
        this.code = code;
    }
    //</editor-fold>

    //<editor-fold desc="Static helpers">
    public static ReadStatus fromCode(int code) {
        return fromCode(code, getDefault());
    }

    /**
     * Linear search. For example, fromCode(2) gives READ_OK, while fromCode(4) or fromCode(-1)
     * gives defaultValue.
     */
    public static ReadStatus fromCode(int code, ReadStatus defaultValue) {
        ReadStatus result = defaultValue;
        for (ReadStatus type : values()) {
            if (type.getCode() == code) {
                result = type;
                break;
            }
        }
        return result;
    }

    public static ReadStatus getDefault() {
        // CONFIG_UNREAD (code 0) is returned for unknown codes by the one-argument fromCode.
        return CONFIG_UNREAD;
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    public int getCode() {
        return code;
    }
    //</editor-fold>
}
