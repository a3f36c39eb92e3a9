/*
 * Categories printed, padded, at the start of each log message.
 */
package i.plc.util;

/**
 * Logcat categories
 */

public enum LogCategory {

    GENERAL,

    DATABASE,

    PLC

}
