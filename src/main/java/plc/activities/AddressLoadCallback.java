/*
 * Receives the finished async PLC query for the address screen. It refills the spinner adapter
 * with the loaded list and, when the activity holds an existing address, selects the row whose PLC
 * id matches that address.
 */
package plc.activities;

import java.util.List;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;
import app.plc.db.plc.beans.Plc;

class AddressLoadCallback implements AsyncOperationListener {

    final AddressActivity activity;

    AddressLoadCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation result) {
        // Unchecked cast: the operation's result is treated as a List of Plc.
        List<Plc> plcs = (List<Plc>) result.getResult();
        activity.plcAdapter.clear();
        activity.plcAdapter.addAll(plcs);
        //Select the spinner item of the plc the address belongs to
        if(activity.address!=null) {
            // Index i matches the spinner position because the adapter was just filled from this
            // same list in the same order. The scan stops at the first match, and with no match
            // the selection is left as it is.
            for(int i = 0, size = plcs.size(); i < size; i++) {
                Plc plc = plcs.get(i);
                if(activity.address.getPlcIdKey()==plc.getId()) {
                    activity.plcSpinner.setSelection(i);
                    break;
                }
            }
        }
    }
}
