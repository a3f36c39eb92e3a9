package app.plc.db.plc.beans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database at the schema version and creates all tables in a new file.
 */
public abstract class BaseOpenHelper extends SQLiteOpenHelper
{

	/**
	 * The version is always DaoMaster.SCHEMA_VERSION; onUpgrade stays abstract and must come from
	 * a subclass.
	 */
	public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
	{
		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// onCreate runs only for a new file, so plain CREATE TABLE cannot meet an existing table.
		DaoMaster.createAllTables(db, false);
	}
}
