package app.plc.db.plc.beans;

import de.greenrobot.dao.Property;

/**
 * Column metadata for PLC; ordinals match the cursor offsets used by PlcDao.
 */
public class PlcDao$Properties
{

	/**
	 * The only primary key; it is nullable so new rows get a generated id.
	 */
	public static final Property id = new Property(0, Long.class, "id", true, "_id");
	public static final Property position = new Property(1, Integer.class, "position", false, "POSITION");
	public static final Property name = new Property(2, String.class, "name", false, "NAME");
	public static final Property host = new Property(3, String.class, "host", false, "HOST");
	public static final Property port = new Property(4, Integer.class, "port", false, "PORT");
	public static final Property protocol = new Property(5, Integer.class, "protocol", false, "PROTOCOL");

}
