package i.plc.util;

/**
 * {@link BusEvent} types that can be sent across the app through the event bus
 */

public enum EventType {

    /**
     * These types are carried by BusEvent.
     */
    ACTION_CLOSE_NAVIGATION_DRAWER,

    ACTION_TOGGLE_ACTION_BUTTON_VISIBILITY,

    DB_SECTION_TABLE_UPDATED,

    DB_ADDRESS_TABLE_UPDATED,

    DB_PLC_TABLE_UPDATED,

}
