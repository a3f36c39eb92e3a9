/*
 * Empty class with no fields or methods; its instances carry no state.
 */
package i.plc.util;

public class EmptyHolder {

}
