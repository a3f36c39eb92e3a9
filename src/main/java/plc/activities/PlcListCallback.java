package plc.activities;

import java.util.List;

import a.a.a.a.b_2;
import a.a.a.a.f;
import app.plc.db.plc.beans.Plc;

class PlcListCallback implements f {

    final PlcActivity activity;

    PlcListCallback(PlcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 result) {
        // Unchecked cast; the result is expected to hold a List of Plc.
        List<Plc> plcs = (List<Plc>) result.a();
        // Replaces the whole adapter content with the loaded list.
        activity.plcAdapter.setItems(plcs);
    }
}
