/*
 * Handles the edit and delete choices for a PLC item. An edit opens PlcEditDialog on the adapter's
 * Activity, and a delete removes the PLC through PlcDao.
 */
package i.plc.adapter;

import android.app.Activity;

import plc.db.plc.PlcDao;
import app.plc.db.plc.beans.Plc;
import i.plc.ui.dialog.ItemActionListener;
import i.plc.ui.dialog.PlcEditDialog;

class PlcActionListener implements ItemActionListener {
    final PlcAdapter adapter;

    PlcActionListener(PlcAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEdit(Object item) {
        showEditDialog((Plc) item);
    }

    public void showEditDialog(Plc plc) {
        // The adapter's context must be an Activity, because the dialog is shown on it.
        new PlcEditDialog(plc).show((Activity) adapter.getContext());
    }

    @Override
    public void onDelete(Object item) {
        deletePlc((Plc) item);
    }

    public void deletePlc(Plc plc) {
        PlcDao.deletePlc(plc);
    }
}
