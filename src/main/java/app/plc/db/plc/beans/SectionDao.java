/*
 * Converts Section objects to and from rows of SECTION for greenDAO. bindValues fills statements
 * by parameter index and readEntity fills objects from cursor offsets. Both use the order id,
 * position, name, selection flag that createTable and Properties declare, so a new column has to
 * be added in all four places. attachEntity gives each entity the session that its address query
 * needs.
 */
package app.plc.db.plc.beans;

import de.greenrobot.dao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps Section entities to the SECTION table; the column order must match SectionDao.Properties
 * ordinals.
 */
public class SectionDao extends de.greenrobot.dao.AbstractDao
{

	public static final String TABLENAME = "SECTION";

	/**
	 * Column metadata for SECTION; ordinals match the cursor offsets used by SectionDao.
	 */
	public static class Properties
	{

		/**
		 * The id property maps to _id, declared INTEGER PRIMARY KEY, which makes it the SQLite
		 * rowid.
		 */
		public static final Property Id = new Property(0, Long.class, "id", true, "_id");
		public static final Property Position = new Property(1, Integer.class, "position", false, "POSITION");
		public static final Property Name = new Property(2, String.class, "name", false, "NAME");
		public static final Property IsSelected = new Property(3, Boolean.class, "isSelected", false, "IS_SELECTED");
	}

	private DaoSession daoSession;

	public SectionDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession)
	{
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists)
	{
		// With ifNotExists true an existing table is left alone; with false, execSQL fails on one.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"SECTION\" (\"_id\" INTEGER PRIMARY KEY ,\"POSITION\" INTEGER,\"NAME\" TEXT,\"IS_SELECTED\" INTEGER);");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, Object obj)
	{
		Section entity = (Section)obj;
		// Clearing first matters because statements are reused. A null field skips its bind and
		// must leave NULL, not the previous entity's value.
		stmt.clearBindings();
		if(entity.getId() != null)
		{
			stmt.bindLong(1, entity.getId().longValue());
		}
		if(entity.getPosition() != null)
		{
			stmt.bindLong(2, entity.getPosition().intValue());
		}
		if(entity.getName() != null)
		{
			stmt.bindString(3, entity.getName());
		}
		if(entity.getIsSelected() != null)
		{
			// Booleans are stored as 1 or 0; null stays NULL.
			stmt.bindLong(4, entity.getIsSelected().booleanValue() ? 1L : 0L);
		}
	}

	@Override
	protected void attachEntity(Object obj)
	{
		super.attachEntity(obj);
		((Section)obj).attachDaoSession(daoSession);
	}

	@Override
	public Long readKey(Cursor cursor, int offset)
	{
		// The offset is the column where this entity starts, so a query that selects more columns
		// can still read the key from the middle of a row.
		return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
	}

	@Override
	public Object readEntity(Cursor cursor, int offset)
	{
		Section entity = new Section();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, Object obj, int offset)
	{
		Section entity = (Section)obj;
		entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
		entity.setPosition(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
		entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		// Any non-zero stored value reads as true: 2 gives true and 0 gives false.
		entity.setIsSelected(cursor.isNull(offset + 3) ? null : Boolean.valueOf(cursor.getShort(offset + 3) != 0));
	}

	@Override
	protected Object updateKeyAfterInsert(Object obj, long rowId)
	{
		((Section)obj).setId(Long.valueOf(rowId));
		// After an insert, the SQLite rowid becomes the id, so a Section inserted with a null id
		// receives the generated key.
		return Long.valueOf(rowId);
	}

	@Override
	public Object getKey(Object obj)
	{
		return obj != null ? ((Section)obj).getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable()
	{
		return true;
	}
}
