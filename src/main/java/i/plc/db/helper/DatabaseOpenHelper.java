package i.plc.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Open helper that keeps a reference to the opener that created it.
 */
public class DatabaseOpenHelper extends app.plc.db.plc.beans.BaseOpenHelper {

    final DatabaseOpener owner;

    public DatabaseOpenHelper(DatabaseOpener owner, Context context, String name) {
        // Passing null uses the default cursor factory.
        super(context, name, null);
        this.owner = owner;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables missing from an older schema are created; existing tables and rows stay.
        app.plc.db.plc.beans.DaoMaster.createAllTables(db, true);
    }
}
