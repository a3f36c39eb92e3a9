/*
 * Validates the PLC form, then either updates the PLC being edited or adds a new one through
 * PlcDao, and dismisses the dialog. It reaches the form fields through owner, the show listener,
 * and the edited PLC through owner.owner, the edit dialog.
 */
package i.plc.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import i.plc.R;
import plc.db.plc.PlcDao;
import plc.db.plc.PlcDbFactory;
import plc.model.Protocol;
import i.plc.util.Utils;

class PlcSaveClickListener implements View.OnClickListener {

    final PlcDialogShowListener owner;
    final DialogInterface dialog;

    PlcSaveClickListener(PlcDialogShowListener owner, DialogInterface dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        String plcName = owner.nameInput.getText().toString();
        String plcHost = owner.hostInput.getText().toString();
        // A port that does not parse becomes 0; the port is not part of the empty check below.
        int plcPort = Utils.parseIntOrDefault(owner.portInput.getText().toString(), 0);

        // If the name or host is empty, a toast is shown and the dialog stays open.
        if (!Utils.anyEmpty(plcName, plcHost)) {

            if (owner.owner.plc != null) {
                owner.owner.plc.setName(plcName);
                owner.owner.plc.setHost(plcHost);
                owner.owner.plc.setPort(plcPort);
                // The protocol code is, always Modbus here.
                owner.owner.plc.setProtocol(Protocol.MODBUS.getCode());
                PlcDao.updatePlc(owner.owner.plc);

            } else PlcDao.addPlc(PlcDbFactory.createPlc(plcName, plcHost, plcPort, Protocol.MODBUS));

            dialog.dismiss();

        } else Toast.makeText(owner.activity, R.string.error_fill_all_fields, Toast.LENGTH_SHORT).show();
    }
}
