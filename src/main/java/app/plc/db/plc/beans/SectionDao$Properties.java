package app.plc.db.plc.beans;

import de.greenrobot.dao.Property;

/**
 * Column metadata for SECTION; ordinals match the cursor offsets used by SectionDao.
 */
public class SectionDao$Properties
{

	public static final Property Id = new Property(0, Long.class, "id", true, "_id");
	public static final Property Position = new Property(1, Integer.class, "position", false, "POSITION");
	public static final Property Name = new Property(2, String.class, "name", false, "NAME");
	public static final Property IsSelected = new Property(3, Boolean.class, "isSelected", false, "IS_SELECTED");

}
