package plc.activities;

import java.util.List;

import a.a.a.a.b_2;
import a.a.a.a.f;
import app.plc.db.plc.beans.Plc;

class AddressLoadCallback implements f {

    final AddressActivity activity;

    AddressLoadCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 result) {
        // The cast is unchecked; the result must hold Plc objects or the loop below fails with a
        // ClassCastException.
        List<Plc> plcs = (List<Plc>) result.a();
        activity.plcAdapter.clear();
        activity.plcAdapter.addAll(plcs);
        //Select the spinner item of the plc the address belongs to
        if(activity.address!=null) {
            // Stops at the first Plc whose id matches; if none matches the spinner keeps its
            // current selection.
            for(int i = 0, size = plcs.size(); i < size; i++) {
                Plc plc = plcs.get(i);
                if(activity.address.getPlcId()==plc.getId()) {
                    activity.plcSpinner.setSelection(i);
                    break;
                }
            }
        }
    }
}
