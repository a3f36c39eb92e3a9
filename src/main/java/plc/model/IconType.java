/*
 * Catalogue of selectable icons. Each constant pairs an integer code, which is what fromCode
 * matches, with a drawable resource, and some also carry a second drawable for the opposite state.
 * Codes run from 1 to 83 in declaration order with no gaps, but lookups go through the code field,
 * not the ordinal.
 */
package plc.model;

import i.plc.R;

public enum IconType {
    /**
     * Constants built with two arguments go through the delegating constructor and get 0 as their
     * disabled drawable.
     */
    ALCOHOOL_1(1, R.drawable.ic_alcohool_1),
    /**
     * Eight constants pass a third argument (ALCOHOOL_2, CONTACT, LIGHT_BULB_1 to 3, SWITCH_2,
     * SWITCH_4, SWITCH_8). The first drawable is used as the normal one and the second as the
     * disabled one.
     */
    ALCOHOOL_2(2, R.drawable.ic_alcohool_2_full, R.drawable.ic_alcohool_2_empty),
    CONTACT(3, R.drawable.ic_contact_1_on, R.drawable.ic_contact_1_off),
    DIMMER_1(4, R.drawable.ic_dimmer_1),
    DIMMER_2(5, R.drawable.ic_dimmer_2),
    GAS_1(6, R.drawable.ic_gas_1),
    GAS_2(7, R.drawable.ic_gas_2),
    GAS_3(8, R.drawable.ic_gas_3),
    GAS_4(9, R.drawable.ic_gas_4),
    GAUGE_1(10, R.drawable.ic_gauge_1),
    GAUGE_2(11, R.drawable.ic_gauge_2),
    GAUGE_3(12, R.drawable.ic_gauge_3),
    GAUGE_4(13, R.drawable.ic_gauge_4),
    GAUGE_5(14, R.drawable.ic_gauge_5),
    GAUGE_6(15, R.drawable.ic_gauge_6),
    GAUGE_7(16, R.drawable.ic_gauge_7),
    GAUGE_8(17, R.drawable.ic_gauge_8),
    GAUGE_9(18, R.drawable.ic_gauge_9),
    GAUGE_10(19, R.drawable.ic_gauge_10),
    GAUGE_11(20, R.drawable.ic_gauge_11),
    GAUGE_12(21, R.drawable.ic_gauge_12),
    GAUGE_13(22, R.drawable.ic_gauge_13),
    GAUGE_14(23, R.drawable.ic_gauge_14),
    GAUGE_15(24, R.drawable.ic_gauge_15),
    GAUGE_16(25, R.drawable.ic_gauge_16),
    GAUGE_17(26, R.drawable.ic_gauge_17),
    GAUGE_18(27, R.drawable.ic_gauge_18),
    GAUGE_19(28, R.drawable.ic_gauge_19),
    HUMIDITY_1(29, R.drawable.ic_humidity_1),
    HUMIDITY_2(30, R.drawable.ic_humidity_2),
    HUMIDITY_3(31, R.drawable.ic_humidity_3),
    HUMIDITY_4(32, R.drawable.ic_humidity_4),
    HUMIDITY_5(33, R.drawable.ic_humidity_5),
    HUMIDITY_6(34, R.drawable.ic_humidity_6),
    HUMIDITY_7(35, R.drawable.ic_humidity_7),
    LIGHT_BULB_1(36, R.drawable.ic_light_bulb_1_on, R.drawable.ic_light_bulb_1_off),
    LIGHT_BULB_2(37, R.drawable.ic_light_bulb_2_on, R.drawable.ic_light_bulb_2_off),
    LIGHT_BULB_3(38, R.drawable.ic_light_bulb_3_on, R.drawable.ic_light_bulb_3_off),
    LIQUID_1(39, R.drawable.ic_liquid_1),
    LIQUID_2(40, R.drawable.ic_liquid_2),
    LIQUID_3(41, R.drawable.ic_liquid_3),
    LIQUID_4(42, R.drawable.ic_liquid_4),
    LIQUID_5(43, R.drawable.ic_liquid_5),
    METER_1(44, R.drawable.ic_meter_1),
    METER_2(45, R.drawable.ic_meter_2),
    METER_3(46, R.drawable.ic_meter_3),
    METER_4(47, R.drawable.ic_meter_3),
    PRESSURE_1(48, R.drawable.ic_pressure_1),
    PRESSURE_2(49, R.drawable.ic_pressure_2),
    PRESSURE_3(50, R.drawable.ic_pressure_3),
    PRESSURE_4(51, R.drawable.ic_pressure_4),
    SOCKET_1(52, R.drawable.ic_socket_1),
    SOCKET_2(53, R.drawable.ic_socket_2),
    SOCKET_3(54, R.drawable.ic_socket_3),
    SWITCH_1(55, R.drawable.ic_switch_1),
    SWITCH_2(56, R.drawable.ic_switch_2_on, R.drawable.ic_switch_2_off),
    SWITCH_3(57, R.drawable.ic_switch_3),
    SWITCH_4(58, R.drawable.ic_switch_4_on, R.drawable.ic_switch_4_off),
    SWITCH_5(59, R.drawable.ic_switch_5),
    SWITCH_6(60, R.drawable.ic_switch_6),
    SWITCH_7(61, R.drawable.ic_switch_7),
    SWITCH_8(62, R.drawable.ic_switch_8_on, R.drawable.ic_switch_8_off),
    SWITCH_9(63, R.drawable.ic_switch_9),
    SWITCH_10(64, R.drawable.ic_switch_10),
    TEMP_1(65, R.drawable.ic_temp_1),
    TEMP_2(66, R.drawable.ic_temp_2),
    TEMP_3(67, R.drawable.ic_temp_3),
    TEMP_4(68, R.drawable.ic_temp_4),
    TEMP_5(69, R.drawable.ic_temp_5),
    TEMP_6(70, R.drawable.ic_temp_6),
    TEMP_7(71, R.drawable.ic_temp_7),
    TEMP_8(72, R.drawable.ic_temp_8),
    TEMP_9(73, R.drawable.ic_temp_9),
    TEMP_10(74, R.drawable.ic_temp_10),
    TEMP_11(75, R.drawable.ic_temp_11),
    TEMP_12(76, R.drawable.ic_temp_12),
    WALL_SWITCH_1(77, R.drawable.ic_wall_switch_1),
    WALL_SWITCH_2(78, R.drawable.ic_wall_switch_2),
    WALL_SWITCH_3(79, R.drawable.ic_wall_switch_3),
    WALL_SWITCH_4(80, R.drawable.ic_wall_switch_4),
    WALL_SWITCH_5(81, R.drawable.ic_wall_switch_5),
    WALL_SWITCH_6(82, R.drawable.ic_wall_switch_6),
    /**
     * A new icon needs an unused code. If two constants share a code, fromCode always returns the
     * one declared first.
     */
    MEMORY_1(83, R.drawable.ic_memory_1);

    /**
     * Changing an existing constant's code makes that number resolve to a different constant, or
     * to the default.
     */
    private int code;
    private int drawableRes;
    /**
     * Stays 0 when no separate drawable was given. Android never assigns 0 as a resource id, so
     * callers have to check for it before loading.
     */
    private int disabledDrawableRes;

    IconType(int code, int drawableRes) {
        // Delegates with 0 so single-drawable icons need no extra argument.
        this(code, drawableRes, 0);
    }

    IconType(int code, int drawableRes, int disabledDrawableRes) {
        this.code = code;
        this.drawableRes = drawableRes;
        this.disabledDrawableRes = disabledDrawableRes;
    }

    //<editor-fold desc="Static helpers">
    public static IconType fromCode(int code) {
        // Unknown codes fall back to LIGHT_BULB_1 via getDefault.
        return fromCode(code, getDefault());
    }

    /**
     * Linear search over all constants. For example, fromCode(36) gives LIGHT_BULB_1, while
     * fromCode(0) or fromCode(84) gives defaultValue, which may be null if the caller passes null.
     */
    public static IconType fromCode(int code, IconType defaultValue) {
        IconType result = defaultValue;
        for (IconType type : values()) {
            if (type.getCode() == code) {
                result = type;
                break;
            }
        }
        return result;
    }

    public static IconType getDefault() {
        // RegisterType.getIconType also falls back to this value.
        return LIGHT_BULB_1;
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    public int getCode() {
        return code;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    /**
     * Returns 0 for single-drawable icons such as GAUGE_1, and the drawable from the third
     * constructor argument for the others.
     */
    public int getDisabledDrawableRes() {
        return disabledDrawableRes;
    }
    //</editor-fold>
}
