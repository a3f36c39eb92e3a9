package plc.db.plc;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the addresses of one section; the field holds the section id passed in.
 */
final class QueryAddressesCallable implements Callable {
    final long plcId;

    QueryAddressesCallable(long plcId) {
        this.plcId = plcId;
    }

    public List queryAddresses() {
        return PlcDbFactory.session.findAddressesBySectionId(plcId);
    }

    @Override
    public Object call() {
        return queryAddresses();
    }
}
