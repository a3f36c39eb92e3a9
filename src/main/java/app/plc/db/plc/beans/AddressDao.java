/*
 * Maps Address entities to rows of the ADDRESS table and back for greenDAO, using thirteen columns
 * whose positions are fixed by the Properties ordinals. bindValues writes an entity into a
 * statement with 1-based indexes, while readAddress and readEntity read a cursor row with 0-based
 * offsets. The generic overrides at the end cast Object to Address and delegate to these typed
 * methods. findByPlcId and findBySectionId build one cached query each, under a lock on this DAO,
 * and reuse it for every call.
 */
package app.plc.db.plc.beans;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Maps Address entities to the ADDRESS table; the column order here must match
 * AddressDao.Properties ordinals.
 */
public class AddressDao extends de.greenrobot.dao.AbstractDao
{

	/**
	 * createTable writes the name as a literal rather than using this constant, so both must be
	 * kept equal.
	 */
	public static final String TABLENAME = "ADDRESS";

	/**
	 * Each ordinal is both the cursor offset and the bind index minus one; for example name has
	 * ordinal 4, so it is read at offset + 4 and bound at index 5.
	 */
	public static class Properties
	{

		public static final Property id = new Property(0, Long.class, "id", true, "_id");
		/**
		 * sectionId and plcId use primitive long to match their NOT NULL columns, so they are
		 * bound without a null check and read without isNull.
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

	/**
	 * Handed to every entity that goes through attachAddress.
	 */
	private DaoSession daoSession;
	/**
	 * Null until the first call of the matching find method builds it.
	 */
	private de.greenrobot.dao.query.Query sectionIdQuery;
	private de.greenrobot.dao.query.Query plcIdQuery;

	public AddressDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession)
	{
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists)
	{
		// With ifNotExists true, creation does nothing when the table already exists instead of
		// failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// The column order must follow the Properties ordinals, because reads and binds go by
		// position. "_id" is INTEGER PRIMARY KEY, so SQLite assigns the rowid when no id is bound.
		db.execSQL((new StringBuilder()).append("CREATE TABLE ").append(constraint).append("\"ADDRESS\" (").append("\"_id\" INTEGER PRIMARY KEY ,").append("\"SECTION_ID\" INTEGER NOT NULL ,").append("\"PLC_ID\" INTEGER NOT NULL ,").append("\"POSITION\" INTEGER,").append("\"NAME\" TEXT,").append("\"ICON\" INTEGER,").append("\"TYPE\" INTEGER,").append("\"DATA_TYPE\" INTEGER,").append("\"ADDRESS\" INTEGER,").append("\"ADDRESS_BIT\" INTEGER,").append("\"VALUE\" INTEGER,").append("\"VALUE_MODIFIER\" TEXT,").append("\"STATE\" INTEGER);").toString());
	}

	protected void bindValues(SQLiteStatement stmt, Address entity)
	{
		// Nullable fields are skipped when null, so clearing first makes each skipped parameter
		// bind NULL instead of keeping a value from an earlier entity on a reused statement.
		stmt.clearBindings();
		Long id = entity.getId();
		// A null id stays unbound, so SQLite picks a new rowid, which updateKeyAfterInsert then
		// copies back into the entity.
		if(id != null)
		{
			stmt.bindLong(1, id.longValue());
		}
		stmt.bindLong(2, entity.getSectionIdKey());
		stmt.bindLong(3, entity.getPlcIdKey());
		Integer position = entity.getPosition();
		if(position != null)
		{
			stmt.bindLong(4, position.intValue());
		}
		String name = entity.getName();
		if(name != null)
		{
			stmt.bindString(5, name);
		}
		Integer icon = entity.getIcon();
		if(icon != null)
		{
			stmt.bindLong(6, icon.intValue());
		}
		Integer type = entity.getType();
		if(type != null)
		{
			stmt.bindLong(7, type.intValue());
		}
		Integer dataType = entity.getDataType();
		if(dataType != null)
		{
			stmt.bindLong(8, dataType.intValue());
		}
		Integer address = entity.getAddress();
		if(address != null)
		{
			stmt.bindLong(9, address.intValue());
		}
		Integer addressBit = entity.getAddressBit();
		if(addressBit != null)
		{
			stmt.bindLong(10, addressBit.intValue());
		}
		Integer value = entity.getValue();
		if(value != null)
		{
			stmt.bindLong(11, value.intValue());
		}
		String valueModifier = entity.getValueModifier();
		if(valueModifier != null)
		{
			stmt.bindString(12, valueModifier);
		}
		Integer state = entity.getState();
		if(state != null)
		{
			stmt.bindLong(13, state.intValue());
		}
	}

	protected void attachAddress(Address entity)
	{
		super.attachEntity(entity);
		entity.attachDaoSession(daoSession);
	}

	public Long readKey(Cursor cursor, int offset)
	{
		return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
	}

	/**
	 * Builds a new Address from the 13 columns starting at offset, which allows the row to carry
	 * other columns before them. Each nullable column is checked with isNull because getInt would
	 * turn NULL into 0.
	 */
	public Address readAddress(Cursor cursor, int offset)
	{
		Address entity = new Address(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getLong(offset + 1), cursor.getLong(offset + 2), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)), cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)), cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12)));
		return entity;
	}

	/**
	 * Fills an existing entity in place, using the same column mapping as readAddress.
	 */
	public void readEntity(Cursor cursor, Address entity, int offset)
	{
		entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
		entity.setSectionIdKey(cursor.getLong(offset + 1));
		entity.setPlcIdKey(cursor.getLong(offset + 2));
		entity.setPosition(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
		entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setIcon(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
		entity.setType(cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
		entity.setDataType(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
		entity.setAddress(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
		entity.setAddressBit(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
		entity.setValue(cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)));
		entity.setValueModifier(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setState(cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12)));
	}

	/**
	 * For example, inserting an entity with a null id that gets rowId 7 sets its id to 7 and
	 * returns 7 as the key.
	 */
	protected Long updateKeyAfterInsert(Address entity, long rowId)
	{
		entity.setId(Long.valueOf(rowId));
		return Long.valueOf(rowId);
	}

	public Long getKey(Address entity)
	{
		// A null entity yields a null key instead of throwing.
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable()
	{
		// Returning true lets greenDAO update existing rows and refresh entities in place.
		return true;
	}

	/**
	 * The query is built once, under a lock; forCurrentThread() gives a separate instance, so the parameter can
	 * be set without sharing it.
	 */
	public List findByPlcId(long plcId)
	{
		synchronized(this)
		{
			if(plcIdQuery == null)
			{
				QueryBuilder queryBuilder = queryBuilder();
				// eq(null) only creates parameter 0, which setParameter fills in on each call.
				// Results come back in no set order.
				queryBuilder.where(Properties.plcId.eq(null));
				plcIdQuery = queryBuilder.build();
			}
		}
		de.greenrobot.dao.query.Query query = plcIdQuery.forCurrentThread();
		query.setParameter(0, plcId);
		return query.list();
	}

	public List findBySectionId(long sectionId)
	{
		synchronized(this)
		{
			if(sectionIdQuery == null)
			{
				QueryBuilder queryBuilder = queryBuilder();
				// The same pattern as findByPlcId with its own cached query. Unlike
				// PlcRepository.findAddressesBySectionId, there is no ordering by position.
				queryBuilder.where(Properties.sectionId.eq(null));
				sectionIdQuery = queryBuilder.build();
			}
		}
		de.greenrobot.dao.query.Query query = sectionIdQuery.forCurrentThread();
		query.setParameter(0, sectionId);
		return query.list();
	}

	@Override
	protected void attachEntity(Object obj)
	{
		// The bridge methods below cast without checking, so passing any object other than an
		// Address throws ClassCastException.
		attachAddress((Address)obj);
	}

	@Override
	public Object getKey(Object obj)
	{
		return getKey((Address)obj);
	}

	@Override
	protected void bindValues(SQLiteStatement sqlitestatement, Object obj)
	{
		bindValues(sqlitestatement, (Address)obj);
	}

	@Override
	public void readEntity(Cursor cursor, Object obj, int offset)
	{
		readEntity(cursor, (Address)obj, offset);
	}

	@Override
	public Object readEntity(Cursor cursor, int offset)
	{
		return readAddress(cursor, offset);
	}

	@Override
	protected Object updateKeyAfterInsert(Object obj, long rowId)
	{
		return updateKeyAfterInsert((Address)obj, rowId);
	}
}
