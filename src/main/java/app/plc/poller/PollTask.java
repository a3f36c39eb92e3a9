/*
 * Performs one poll pass. For each PLC in the poller's query items, it sends one bundled read and
 * a separate single read for each address whose configuration is unread or failed. The bundle
 * reply goes through PollQueryListener, so out-of-order replies are dropped. Each run ends with
 * reschedule, which keeps the cycle going even when there is nothing to query.
 */
package app.plc.poller;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import plc.model.ReadStatus;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class PollTask implements Runnable {

    final AddressPoller poller;

    PollTask(AddressPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Executing address query task");

        if(poller.hasQueryItems()) {
            Set<Map.Entry<Plc, Set<Address>>> items = poller.queryItems.entrySet();

            for (Map.Entry<Plc, Set<Address>> set : items) {
                Plc plc = set.getKey();
                Set<Address> addresses = set.getValue();

                // Addresses whose configuration is unread or failed are queried one by one
                Set<Address> specials = new HashSet<Address>();

                for (Address address : addresses) {
                    ReadStatus status = ReadStatus.fromCode(address.getState().intValue());

                    if (status == ReadStatus.CONFIG_UNREAD || status == ReadStatus.CONFIG_ERROR) {
                        specials.add(address);
                    }
                }

                if (addresses != null && !addresses.isEmpty()) {
                    // A copy keeps the poller's set whole, so they join later bundles once read.
                    Set<Address> bundle = new HashSet<Address>(addresses);
                    // Example: five addresses with one unread leave four in the bundle and one
                    // single read. If every address is special, an empty bundle is still passed to
                    // readAllWith.
                    bundle.removeAll(specials);

                    Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Starting bundle address query for plc: " + plc.getName());

                    PlcWriter.readAllWith(plc, bundle, new PollQueryListener(poller, plc.getId().longValue()));
                }

                for (Address address : specials) {
                    Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Starting single address query: " + address.getName());

                    // Single queries use the plain listener and are read without any staleness
                    // check.
                    PlcWriter.readWith(plc, address, new DefaultQueryListener());
                }
            }
        } else {
            Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Address query task - no addresses to query");
        }

        // This is reached on every path, including the empty case, so the cycle restarts itself
        // until stop removes the pending post.
        poller.reschedule();
    }
}
