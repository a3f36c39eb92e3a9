package app.plc.db.plc.beans;

import a.a.a.g;

/**
 * Column metadata for PLC; ordinals match the cursor offsets used by PlcDao.
 */
public class PlcDao$Properties
{

	/**
	 * The only primary key; it is nullable so new rows get a generated id.
	 */
	public static final g id = new g(0, Long.class, "id", true, "_id");
	public static final g position = new g(1, Integer.class, "position", false, "POSITION");
	public static final g name = new g(2, String.class, "name", false, "NAME");
	public static final g host = new g(3, String.class, "host", false, "HOST");
	public static final g port = new g(4, Integer.class, "port", false, "PORT");
	public static final g protocol = new g(5, Integer.class, "protocol", false, "PROTOCOL");

}
