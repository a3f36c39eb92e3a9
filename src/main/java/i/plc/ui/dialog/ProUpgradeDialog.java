/*
 * Shows an upgrade prompt whose title joins the unlock text and the app name with a space. Cancel
 * only closes the prompt; the positive button starts a purchase.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import i.plc.R;

public class ProUpgradeDialog {

    public void showUpgradeDialog(Activity activity) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.DialogTheme);

        dialog.setTitle(activity.getString(R.string.unlock) + " " + activity.getString(R.string.app_name));
        dialog.setMessage(R.string.get_pro_message);

        dialog.setNegativeButton(R.string.cancel, null);
        dialog.setPositiveButton(R.string.get_pro, new ProUpgradeClickListener(this, activity));

        dialog.show();
    }
}
