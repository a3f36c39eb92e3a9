/*
 * Handles clicks on the add-PLC button. Users who are not pro and already have one or more PLCs in
 * the adapter get the upgrade dialog instead of a blank edit dialog.
 */
package plc.activities;

import android.view.View;

import i.plc.ui.dialog.PlcEditDialog;
import i.plc.ui.dialog.ProUpgradeDialog;

class AddPlcClickListener implements View.OnClickListener {

    final PlcActivity activity;

    AddPlcClickListener(PlcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: a free user with 0 items opens the editor, and with 1 item sees the upgrade
        // dialog.
        if(!activity.getConnection().isPro() && activity.plcAdapter.getItemCount() >= 1) {
            new ProUpgradeDialog().showUpgradeDialog(activity);
        } else {
            new PlcEditDialog(null).show(activity);
        }
    }

}
