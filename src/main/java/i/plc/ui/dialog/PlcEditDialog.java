/*
 * Builds the create-or-edit dialog for a PLC. A null PLC means create; otherwise the fields start
 * with its name, host and port, and the button reads save. The positive button gets no listener
 * here: PlcDialogShowListener attaches the save handler once the dialog is shown. The soft
 * keyboard is requested visible.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import i.plc.R;
import app.plc.db.plc.beans.Plc;

public class PlcEditDialog {

    Plc plc;

    public PlcEditDialog(Plc plc) {
        this.plc = plc;
    }

    public void show(Activity activity) {

        //--------------------------------------------------------------- INIT:

        String title = activity.getString(plc != null ? R.string.edit_plc : R.string.create_plc);

        String name = (plc != null ? plc.getName() : "");
        String host = (plc != null ? plc.getHost() : "");
        // With no PLC, the port field starts from the default_modbus_port string resource instead
        // of a number.
        String port = (plc != null ? String.valueOf(plc.getPort()) : activity.getString(R.string.default_modbus_port));

        int saveRes = plc != null ? R.string.save : R.string.create;

        View vPlcDialog = activity.getLayoutInflater().inflate(R.layout.dialog_plc_creation, null, false);
        EditText etPlcName = (EditText) vPlcDialog.findViewById(R.id.name_input);
        EditText etPlcHost = (EditText) vPlcDialog.findViewById(R.id.host_input);
        EditText etPlcPort = (EditText) vPlcDialog.findViewById(R.id.port_input);

        etPlcName.setText(name);
        etPlcHost.setText(host);
        etPlcPort.setText(port);
        // Places the cursor after the prefilled name.
        etPlcName.setSelection(name.length());

        //----------------------------------------------------------------- BUILD:

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.DialogTheme);

        dialog.setTitle(title);
        dialog.setView(vPlcDialog);

        dialog.setNegativeButton(R.string.cancel, null);
        // A null listener here; the real handler goes on the button in onShow, so a failed check
        // does not close the dialog.
        dialog.setPositiveButton(saveRes, null);

        AlertDialog createDialog = dialog.create();
        Window wnd = createDialog.getWindow();
        wnd.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        createDialog.setOnShowListener(new PlcDialogShowListener(this, createDialog, etPlcName, etPlcHost, etPlcPort, activity));
        createDialog.show();
    }
}
