package app.plc.db.plc.beans;

import de.greenrobot.dao.Property;

/**
 * Column metadata for ADDRESS; the ordinal is the cursor offset and bind index minus one.
 */
public class AddressDao$Properties
{

	public static final Property id = new Property(0, Long.class, "id", true, "_id");
	/**
	 * Long.TYPE matches the primitive, NOT NULL foreign key.
	 */
	public static final Property sectionId = new Property(1, Long.TYPE, "sectionId", false, "SECTION_ID");
	public static final Property plcId = new Property(2, Long.TYPE, "plcId", false, "PLC_ID");
	public static final Property position = new Property(3, Integer.class, "position", false, "POSITION");
	public static final Property name = new Property(4, String.class, "name", false, "NAME");
	public static final Property icon = new Property(5, Integer.class, "icon", false, "ICON");
	public static final Property type = new Property(6, Integer.class, "type", false, "TYPE");
	public static final Property dataType = new Property(7, Integer.class, "dataType", false, "DATA_TYPE");
	public static final Property address = new Property(8, Integer.class, "address", false, "ADDRESS");
	public static final Property addressBit = new Property(9, Integer.class, "addressBit", false, "ADDRESS_BIT");
	public static final Property value = new Property(10, Integer.class, "value", false, "VALUE");
	public static final Property valueModifier = new Property(11, String.class, "valueModifier", false, "VALUE_MODIFIER");
	public static final Property state = new Property(12, Integer.class, "state", false, "STATE");

}
