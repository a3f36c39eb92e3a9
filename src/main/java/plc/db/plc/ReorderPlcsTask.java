/*
 * Sets each PLC's position to its index in the list, updating only PLCs whose position changes. An
 * unchanged order writes nothing.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Plc;

import java.util.List;

final class ReorderPlcsTask implements Runnable {
    final List<Plc> items;

    ReorderPlcsTask(List<Plc> items) {
        this.items = items;
    }

    @Override
    public void run() {
        int counter = 0;
        for (Plc plc : items) {
            if (plc.getPosition() != counter) {
                plc.setPosition(counter);
                PlcDbFactory.session.update(plc);
            }

            counter++;
        }
    }
}
