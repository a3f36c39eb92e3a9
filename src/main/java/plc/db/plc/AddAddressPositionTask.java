/*
 * Puts a new address at the end of its section by setting its position to one past the section's
 * last address, then inserts it. In an empty section the address keeps its preset position.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Address;

final class AddAddressPositionTask implements Runnable {
    final Address address;

    AddAddressPositionTask(Address address) {
        this.address = address;
    }

    @Override
    public void run() {
        Address lastAddress = PlcDbFactory.session.findLastAddressInSection(address.getSectionIdKey());

        if (lastAddress != null) {
            address.setPosition(lastAddress.getPosition() + 1);
        }

        PlcDbFactory.session.insert(address);
    }
}
