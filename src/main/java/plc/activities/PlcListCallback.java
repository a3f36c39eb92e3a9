/*
 * Completion listener for the async PLC list query of the PLC screen. It hands the resulting list
 * to the activity's adapter through setItems.
 */
package plc.activities;

import java.util.List;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;
import app.plc.db.plc.beans.Plc;

class PlcListCallback implements AsyncOperationListener {

    final PlcActivity activity;

    PlcListCallback(PlcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation result) {
        // Unchecked cast: the operation's result is treated as a List of Plc.
        List<Plc> plcs = (List<Plc>) result.getResult();
        activity.plcAdapter.setItems(plcs);
    }
}
