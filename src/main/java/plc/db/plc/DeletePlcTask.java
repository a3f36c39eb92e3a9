package plc.db.plc;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;

/**
 * Deletes each address of the PLC before the PLC itself.
 */
final class DeletePlcTask implements Runnable {
    final Plc plc;

    DeletePlcTask(Plc plc) {
        this.plc = plc;
    }

    @Override
    public void run() {
        // Addresses come first so none is left pointing at a deleted PLC.
        for (Address address : plc.getAddresses()) {
            PlcDbFactory.session.delete(address);
        }

        PlcDbFactory.session.delete(plc);
    }
}
