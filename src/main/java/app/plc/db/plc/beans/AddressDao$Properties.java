package app.plc.db.plc.beans;

import a.a.a.g;

/**
 * Column metadata for ADDRESS; the ordinal is the cursor offset and bind index minus one.
 */
public class AddressDao$Properties
{

	public static final g id = new g(0, Long.class, "id", true, "_id");
	/**
	 * Long.TYPE matches the primitive, NOT NULL foreign key.
	 */
	public static final g sectionId = new g(1, Long.TYPE, "sectionId", false, "SECTION_ID");
	public static final g plcId = new g(2, Long.TYPE, "plcId", false, "PLC_ID");
	public static final g position = new g(3, Integer.class, "position", false, "POSITION");
	public static final g name = new g(4, String.class, "name", false, "NAME");
	public static final g icon = new g(5, Integer.class, "icon", false, "ICON");
	public static final g type = new g(6, Integer.class, "type", false, "TYPE");
	public static final g dataType = new g(7, Integer.class, "dataType", false, "DATA_TYPE");
	public static final g address = new g(8, Integer.class, "address", false, "ADDRESS");
	public static final g addressBit = new g(9, Integer.class, "addressBit", false, "ADDRESS_BIT");
	public static final g value = new g(10, Integer.class, "value", false, "VALUE");
	public static final g valueModifier = new g(11, String.class, "valueModifier", false, "VALUE_MODIFIER");
	public static final g state = new g(12, Integer.class, "state", false, "STATE");

}
