/*
 * Writes each polled value to every stored address matching the polled one and marks it READ_OK,
 * all in one background transaction.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Address;
import plc.model.ReadStatus;

import java.util.List;
import java.util.Map;

final class UpdateAddressValuesTask implements Runnable {
    final Map<Address, Integer> updates;

    UpdateAddressValuesTask(Map<Address, Integer> updates) {
        this.updates = updates;
    }

    @Override
    public void run() {
        for (Map.Entry<Address, Integer> entry : updates.entrySet()) {
            // One polled entry can update several stored rows, and each gets the same value and
            // state.
            List<Address> matchedAddresses = PlcDbFactory.session.findMatchingAddresses(entry.getKey());
            for (Address matchingAddress : matchedAddresses) {
                matchingAddress.setValue(entry.getValue());
                matchingAddress.setState(ReadStatus.READ_OK.getCode());

                PlcDbFactory.session.update(matchingAddress);
            }
        }
    }
}
