/*
 * Process-wide holder of the PLC database. init opens plc_database for writing through
 * DatabaseOpener and wraps a new DaoMaster session in a PlcRepository. init must run first: before
 * that, getInstance only logs an error and returns null.
 */
package plc.db.plc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import i.plc.db.helper.DatabaseOpener;
import app.plc.db.plc.beans.DaoMaster;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

public class PlcDatabase extends DatabaseOpener {

    private static PlcDatabase instance;
    private PlcRepository session;

    public static PlcDatabase getInstance() {
        if (instance == null) {
            Logger.getInstance().error(LogCategory.DATABASE, "Database not initialized", "Make sure to call init(context) before anything else");
        }

        return instance;
    }

    public static void init(Context context) {
        // Double-checked locking makes concurrent first calls build one instance. Later calls do
        // nothing, even when given another context.
        if (instance == null) {
            synchronized (PlcDatabase.class) {
                if (instance == null) {
                    instance = new PlcDatabase(context.getApplicationContext());
                }
            }
        }
    }

    private PlcDatabase(Context context) {
        SQLiteDatabase db = openDatabase(context, "plc_database");
        DaoMaster daoMaster = new DaoMaster(db);
        session = new PlcRepository(daoMaster.newSession());
    }

    public PlcRepository getSession() {
        return session;
    }
}
