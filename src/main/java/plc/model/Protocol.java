/*
 * Protocol codes with a lookup from stored integers. MODBUS (code 1) is the only constant and also
 * the default.
 */
package plc.model;

public enum Protocol {
    MODBUS(1);

    private int code;

    Protocol(int code) {
        this.code = code;
    }

    //<editor-fold desc="Static helpers">
    public static Protocol fromCode(int code) {
        return fromCode(code, getDefault());
    }

    /**
     * Only code 1 matches. Any other code returns defaultValue, which is MODBUS when reached
     * through the one-argument overload.
     */
    public static Protocol fromCode(int code, Protocol defaultValue) {
        Protocol result = defaultValue;
        for (Protocol type : values()) {
            if (type.getCode() == code) {
                result = type;
                break;
            }
        }
        return result;
    }

    public static Protocol getDefault() {
        return MODBUS;
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    public int getCode() {
        return code;
    }
    //</editor-fold>
}
