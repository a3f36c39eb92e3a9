/*
 * After the PLC dialog is shown, puts a save handler on the positive button. That handler keeps
 * the dialog open until the input passes its check. The listener holds the inputs and the activity
 * so the handler can read them.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

class PlcDialogShowListener implements DialogInterface.OnShowListener {

    final PlcEditDialog owner;
    final AlertDialog dialog;
    final EditText nameInput;
    final EditText hostInput;
    final EditText portInput;
    final Activity activity;

    PlcDialogShowListener(PlcEditDialog owner, AlertDialog dialog, EditText nameInput, EditText hostInput, EditText portInput, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton only returns a button once the dialog is shown, so the handler is attached
        // here and not while the dialog is built.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PlcSaveClickListener(this, dialog));
    }
}
