/*
 * When the section dialog appears, gives its positive button a save handler, so an empty name
 * keeps the dialog open instead of closing it. It holds the name input and the activity that this
 * handler reads.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

class SectionDialogShowListener implements DialogInterface.OnShowListener {

    final SectionEditDialog owner;
    final AlertDialog dialog;
    final EditText nameInput;
    final Activity activity;

    SectionDialogShowListener(SectionEditDialog owner, AlertDialog dialog, EditText nameInput, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SectionSaveClickListener(this, dialog));
    }
}
