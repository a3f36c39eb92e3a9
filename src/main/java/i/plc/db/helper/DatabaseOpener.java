/*
 * Subclasses open a named SQLite database for writing through DatabaseOpenHelper, which receives
 * this opener as its owner.
 */
package i.plc.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseOpener {

    protected SQLiteDatabase openDatabase(Context context, String databaseName) {
        return new DatabaseOpenHelper(this, context, databaseName)
                        .getWritableDatabase();
    }
}
