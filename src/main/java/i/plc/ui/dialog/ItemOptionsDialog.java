/*
 * Offers an Edit entry, plus a Delete entry when the item is deletable, in a list dialog and
 * forwards the choice to an ItemActionListener. Delete first opens a second confirmation dialog,
 * and onDelete runs only from that dialog's positive button.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import i.plc.R;

import java.util.LinkedList;
import java.util.List;

public class ItemOptionsDialog {

    /**
     * These fields are package-private so the click listeners in this package can read the item
     * and the listener.
     */
    Object item;
    ItemActionListener listener;

    private boolean deletable;

    public ItemOptionsDialog(Object item, boolean deletable, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
        this.deletable = deletable;
    }

    final void edit() {
        if(listener != null) listener.onEdit(item);
    }

    final void confirmDelete(Activity activity) {
        new AlertDialog.Builder(activity, R.style.DialogTheme)
                .setTitle(R.string.are_you_sure)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new ConfirmDeleteListener(this))
                .show();
    }

    public void show(Activity activity) {
        List<String> items = new LinkedList<>();
        items.add(activity.getString(R.string.edit));

        // Edit always comes first and Delete second, because the click handler maps positions 0
        // and 1 to these actions.
        if (deletable) items.add(activity.getString(R.string.delete));

        new AlertDialog.Builder(activity, R.style.DialogTheme)
                .setItems(items.toArray(new String[items.size()]), new OptionsClickListener(this, activity))
                .show();
    }
}
