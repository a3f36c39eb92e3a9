/*
 * Four register kinds, each with an integer code and string resources for a full name, a
 * description and a short name. The enum also decides whether a kind is read-only and which icon
 * it uses by default.
 */
package plc.model;

import i.plc.R;

public enum RegisterType {
    INPUT_STATUS(1, R.string.input_status, R.string.input_status_description, R.string.input_status_short),
    COIL_STATUS(2, R.string.coil_status, R.string.coil_status_description, R.string.coil_status_short),
    INPUT_REGISTER(3, R.string.input_register, R.string.input_register_description, R.string.input_register_short),
    HOLDING_REGISTER(4, R.string.holding_register, R.string.holding_register_description, R.string.holding_register_short);

    private int code;
    private int nameRes;
    private int descriptionRes;
    private int shortNameRes;

    RegisterType(int code, int nameRes, int descriptionRes, int shortNameRes) {
        this.code = code;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.shortNameRes = shortNameRes;
    }

    //<editor-fold desc="Static helpers">
    public static RegisterType fromCode(int code) {
        return fromCode(code, getDefault());
    }

    /**
     * Linear search. For example, fromCode(4) gives HOLDING_REGISTER, while fromCode(0) or
     * fromCode(5) gives defaultValue.
     */
    public static RegisterType fromCode(int code, RegisterType defaultValue) {
        RegisterType result = defaultValue;
        for (RegisterType type : values()) {
            if (type.getCode() == code) {
                result = type;
                break;
            }
        }
        return result;
    }

    public static RegisterType getDefault() {
        // INPUT_STATUS (code 1) is what the one-argument fromCode returns for unknown codes.
        return INPUT_STATUS;
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    public int getCode() {
        return code;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getShortNameRes() {
        return shortNameRes;
    }

    /**
     * Both input kinds are read-only, while coil status and holding register are writable.
     */
    public boolean isReadOnly() {
        switch (this) {
            case INPUT_STATUS:
            case INPUT_REGISTER:
                return true;
            case COIL_STATUS:
            case HOLDING_REGISTER:
                return false;
        }
        // Reached only by a constant that has no case above, and such a constant counts as
        // writable.
        return false;
    }

    /**
     * Each kind maps to its own icon: INPUT_STATUS to LIGHT_BULB_1, INPUT_REGISTER to GAUGE_14,
     * COIL_STATUS to SWITCH_4, HOLDING_REGISTER to MEMORY_1.
     */
    public IconType getIconType() {
        switch (this) {
            case INPUT_STATUS:
                return IconType.LIGHT_BULB_1;
            case INPUT_REGISTER:
                return IconType.GAUGE_14;
            case COIL_STATUS:
                return IconType.SWITCH_4;
            case HOLDING_REGISTER:
                return IconType.MEMORY_1;
        }
        // A constant without a case gets IconType's default, LIGHT_BULB_1, the same icon
        // INPUT_STATUS uses.
        return IconType.getDefault();
    }
    //</editor-fold>
}
