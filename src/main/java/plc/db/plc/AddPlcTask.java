package plc.db.plc;

import app.plc.db.plc.beans.Plc;

/**
 * Numbers a new PLC one past the one returned by findLastPlc, or keeps its own number when
 * none is found.
 */
final class AddPlcTask implements Runnable {
    final Plc plc;

    AddPlcTask(Plc plc) {
        this.plc = plc;
    }

    @Override
    public void run() {
        Plc lastPlc = PlcDbFactory.session.findLastPlc();

        if (lastPlc != null) {
            plc.setPosition(lastPlc.getPosition() + 1);
        }

        PlcDbFactory.session.insert(plc);
    }
}
