/*
 * Run through callInTx by AddressDao.loadAddresses. Its list becomes the operation result that
 * AddressLoadCallback reads.
 */
package plc.db.plc;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the addresses of one section.
 */
final class QueryAddressesCallable implements Callable {
    /**
     * AddressListFragment passes -1 when it has no section.
     */
    final long sectionId;

    QueryAddressesCallable(long sectionId) {
        this.sectionId = sectionId;
    }

    public List queryAddresses() {
        return PlcDbFactory.session.findAddressesBySectionId(sectionId);
    }

    @Override
    public Object call() {
        return queryAddresses();
    }
}
