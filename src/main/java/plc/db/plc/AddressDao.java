/*
 * Static entry points for address reads and writes, each logged and run in the background on the
 * shared PlcDbFactory session. Reads go through withCallback, so the caller's listener receives
 * the query result. Every write except reorder goes through postEvent with
 * DB_ADDRESS_TABLE_UPDATED. Insert, reorder, value and error updates run as Runnable tasks inside
 * one transaction.
 */
package plc.db.plc;

import de.greenrobot.dao.async.AsyncOperationListener;

import app.plc.db.plc.beans.Address;
import i.plc.util.EventType;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddressDao {

    public static void loadAddresses(long sectionId, AsyncOperationListener callback) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Querying addresses ordered by position");
        // callInTx makes the callable's list the operation result, which AddressLoadCallback casts
        // to List<Address>.
        PlcDbFactory.session.withCallback(callback).callInTx(new QueryAddressesCallable(sectionId));
    }

    public static void addAddress(Address address) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Adding address: " + address.getName());
        // The position lookup and the insert share one transaction inside AddAddressPositionTask.
        PlcDbFactory.session.postEvent(EventType.DB_ADDRESS_TABLE_UPDATED).runInTx(new AddAddressPositionTask(address));
    }

    public static void reorderAddresses(List<Address> items) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Refreshing address order: " + Arrays.toString(items.toArray()));
        // Unlike the other writes, reorder uses a plain async session with no event type.
        PlcDbFactory.session.startAsyncSession().runInTx(new ReorderAddressesTask(items));
    }

    public static void updateAddressValues(Map<Address, Integer> updates) {
        // updates maps each polled address to the value just read.
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Updating addresses on plc task success " + Arrays.toString(updates.keySet().toArray()) + " with values " + Arrays.toString(updates.values().toArray()));
        PlcDbFactory.session.postEvent(EventType.DB_ADDRESS_TABLE_UPDATED).runInTx(new UpdateAddressValuesTask(updates));
    }

    public static void markAddressErrors(Set<Address> failed) {
        // failed holds the polled addresses whose read failed.
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Updating addresses on plc task error " + Arrays.toString(failed.toArray()));
        PlcDbFactory.session.postEvent(EventType.DB_ADDRESS_TABLE_UPDATED).runInTx(new MarkAddressErrorsTask(failed));
    }

    public static void updateAddress(Address address) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Updating address: " + address.getName());
        PlcDbFactory.session.postEvent(EventType.DB_ADDRESS_TABLE_UPDATED).update(address);
    }

    public static void deleteAddress(Address address) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Deleting address: " + address.getName());
        PlcDbFactory.session.postEvent(EventType.DB_ADDRESS_TABLE_UPDATED).delete(address);
    }
}
