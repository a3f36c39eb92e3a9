/*
 * Renumbers addresses to their list order, starting at 0, and updates only those whose stored
 * position differs. For example, positions 0, 2, 5 become 0, 1, 2 with two updates.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Address;

import java.util.List;

final class ReorderAddressesTask implements Runnable {
    final List<Address> items;

    ReorderAddressesTask(List<Address> items) {
        this.items = items;
    }

    @Override
    public void run() {
        int counter = 0;
        for (Address address : items) {
            if (address.getPosition() != counter) {
                address.setPosition(counter);
                PlcDbFactory.session.update(address);
            }

            counter++;
        }
    }
}
