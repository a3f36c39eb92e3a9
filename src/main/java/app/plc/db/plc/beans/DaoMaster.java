/*
 * Registers the three DAO classes on one database and creates their tables; each session opened
 * from it starts from the registered configs.
 */
package app.plc.db.plc.beans;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Entry to the database: creates its tables and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster
{

	public static final int SCHEMA_VERSION = 1;

	public DaoMaster(SQLiteDatabase db)
	{
		super(db, SCHEMA_VERSION);
		registerDaoClass((Class)PlcDao.class);
		registerDaoClass((Class)AddressDao.class);
		registerDaoClass((Class)SectionDao.class);
	}

	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists)
	{
		// With ifNotExists false, execSQL fails on a table that already exists, so
		// BaseOpenHelper's onCreate relies on a new file.
		PlcDao.createTable(db, ifNotExists);
		AddressDao.createTable(db, ifNotExists);
		SectionDao.createTable(db, ifNotExists);
	}

	public DaoSession newSession()
	{
		// The default session uses a per-session identity scope.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type)
	{
		return new DaoSession(db, type, daoConfigMap);
	}
}
