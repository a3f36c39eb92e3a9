/*
 * Gives an error state to every stored address matching a failed one, updating each match inside
 * the background transaction. Matches that are still CONFIG_UNREAD or already CONFIG_ERROR become
 * CONFIG_ERROR. Any other state, such as READ_OK, becomes READ_ERROR.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Address;
import plc.model.ReadStatus;

import java.util.List;
import java.util.Set;

final class MarkAddressErrorsTask implements Runnable {
    final Set<Address> failed;

    MarkAddressErrorsTask(Set<Address> failed) {
        this.failed = failed;
    }

    @Override
    public void run() {
        for (Address address : failed) {
            List<Address> matchedAddresses = PlcDbFactory.session.findMatchingAddresses(address);
            for (Address matchingAddress : matchedAddresses) {
                ReadStatus read = ReadStatus.fromCode(matchingAddress.getState());
                ReadStatus updated = read == ReadStatus.CONFIG_UNREAD || read == ReadStatus.CONFIG_ERROR
                                ? ReadStatus.CONFIG_ERROR : ReadStatus.READ_ERROR;

                matchingAddress.setState(updated.getCode());
                PlcDbFactory.session.update(matchingAddress);
            }
        }
    }
}
