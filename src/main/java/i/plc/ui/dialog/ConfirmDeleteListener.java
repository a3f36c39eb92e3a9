/*
 * Handles the positive button of the delete confirmation by passing the owning dialog's item to
 * onDelete, but only when a listener is set.
 */
package i.plc.ui.dialog;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final ItemOptionsDialog owner;

    ConfirmDeleteListener(ItemOptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(owner.listener != null) owner.listener.onDelete(owner.item);
    }
}
