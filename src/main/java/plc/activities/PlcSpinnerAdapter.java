/*
 * Shows each PLC in the address editor's spinner with its name as the main line and its host as
 * the subtitle.
 */
package plc.activities;

import android.content.Context;

import java.util.List;

import i.plc.adapter2.TextArrayAdapter;
import app.plc.db.plc.beans.Plc;

class PlcSpinnerAdapter extends TextArrayAdapter {

    final AddressActivity activity;

    public PlcSpinnerAdapter(AddressActivity activity, Context context, int layoutRes, int[] textIds,
                      List list) {
        super(context, layoutRes, textIds, list);
        this.activity = activity;
    }

    public String getPrimaryText(Plc plc) {
        return plc.getName();
    }

    @Override
    public String getSubtitle(Object object) {
        // The framework-facing overloads cast and pass to the typed versions, so every item must
        // be a Plc.
        return getSubtitle((Plc) object);
    }

    public String getSubtitle(Plc plc) {
        // Shown on the second row, since the spinner uses two text ids.
        return plc.getHost();
    }

    @Override
    public String getPrimaryText(Object object) {
        return getPrimaryText((Plc) object);
    }
}
