/*
 * Handles the get-pro button of the upgrade dialog by starting a purchase through the
 * LicenseManager singleton with the stored activity.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.plc.analytics.LicenseManager;

class ProUpgradeClickListener implements DialogInterface.OnClickListener {

    final ProUpgradeDialog owner;
    final Activity activity;

    ProUpgradeClickListener(ProUpgradeDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LicenseManager.getInstance().purchase(activity);
    }
}
