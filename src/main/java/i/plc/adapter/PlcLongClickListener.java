/*
 * A long press on a PLC row opens the options dialog for that PLC and returns true, so no click
 * follows.
 */
package i.plc.adapter;

import android.app.Activity;
import android.view.View;

import app.plc.db.plc.beans.Plc;
import i.plc.ui.dialog.ItemOptionsDialog;

class PlcLongClickListener implements View.OnLongClickListener {
    final PlcAdapter adapter;
    final Plc plc;

    PlcLongClickListener(PlcAdapter adapter, Plc plc) {
        this.adapter = adapter;
        this.plc = plc;
    }

    @Override
    public boolean onLongClick(View v) {
        // Passes whether more than one PLC is listed, plus a PlcActionListener for the edit and
        // delete choices.
        new ItemOptionsDialog(plc, adapter.getItems().size() > 1, new PlcActionListener(adapter))
                .show((Activity) adapter.getContext());
        return true;
    }
}
