/*
 * Two-value direction marker, up or down, for callers to pass.
 */
package i.plc.util;

public enum Direction {

    UP,

    DOWN

}
