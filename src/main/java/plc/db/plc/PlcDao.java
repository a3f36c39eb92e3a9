/*
 * Static entry points for PLC reads and writes on the shared PlcDbFactory session, logged like
 * AddressDao. loadPlcs hands QueryPlcsCallable's list to the caller's listener. Add, update and
 * delete go through postEvent with DB_PLC_TABLE_UPDATED, while reorder uses a plain async session.
 */
package plc.db.plc;

import de.greenrobot.dao.async.AsyncOperationListener;

import app.plc.db.plc.beans.Plc;
import i.plc.util.EventType;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.util.Arrays;
import java.util.List;

public class PlcDao {

    public static void loadPlcs(AsyncOperationListener callback) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Querying plcs ordered by position");
        PlcDbFactory.session.withCallback(callback).callInTx(new QueryPlcsCallable());
    }

    public static void addPlc(Plc plc) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Adding plc: " + plc.getName());
        // AddPlcTask finds the last position and inserts in the same transaction.
        PlcDbFactory.session.postEvent(EventType.DB_PLC_TABLE_UPDATED).runInTx(new AddPlcTask(plc));
    }

    public static void reorderPlcs(List<Plc> items) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Refreshing plc order: " + Arrays.toString(items.toArray()));
        PlcDbFactory.session.startAsyncSession().runInTx(new ReorderPlcsTask(items));
    }

    public static void updatePlc(Plc plc) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Updating plc: " + plc.getName());
        PlcDbFactory.session.postEvent(EventType.DB_PLC_TABLE_UPDATED).update(plc);
    }

    public static void deletePlc(Plc plc) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Deleting plc: " + plc.getName());
        // DeletePlcTask removes the PLC's addresses before the PLC, all in one transaction.
        PlcDbFactory.session.postEvent(EventType.DB_PLC_TABLE_UPDATED).runInTx(new DeletePlcTask(plc));
    }
}
