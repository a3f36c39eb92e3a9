package i.plc.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Maps the menu position to an action; it depends on the item order built in show.
 */
class OptionsClickListener implements DialogInterface.OnClickListener {

    final ItemOptionsDialog owner;
    final Activity activity;

    OptionsClickListener(ItemOptionsDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {

            case 0:
                owner.edit();
                break;

            // Index 1 exists only when the item is deletable.
            case 1:
                owner.confirmDelete(activity);
                break;
        }
    }
}
