/*
 * Returns the repository's PLC list as the result of the async operation in PlcDao.loadPlcs.
 */
package plc.db.plc;

import java.util.List;
import java.util.concurrent.Callable;

final class QueryPlcsCallable implements Callable {
    public List queryPlcs() {
        return PlcDbFactory.session.loadPlcs();
    }

    @Override
    public Object call() {
        return queryPlcs();
    }
}
