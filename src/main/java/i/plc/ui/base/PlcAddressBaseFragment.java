/*
 * Adds an AddressPoller that runs only while the fragment is resumed: it starts in onResume and
 * stops in onPause. Subclasses hand it the addresses to poll through submitUpdates, as a map keyed
 * by PLC. groupAddressesByPlc builds that map from a flat address list.
 */
package i.plc.ui.base;

import android.os.Bundle;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.poller.AddressPoller;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PlcAddressBaseFragment extends BaseFragment {
    // -------------
    // Constants
    // -------------

    private static final long POLL_INTERVAL = 2000L;

    // -------------
    // Properties
    // -------------

    private AddressPoller poller;

    // -------------
    // Static methods
    // -------------

    public static Map<Plc, Set<Address>> groupAddressesByPlc(List<Address> addresses) {
        Map<Plc, Set<Address>> plcSetMap = new HashMap<>();

        // Null or empty input gives an empty map.
        if (addresses != null && !addresses.isEmpty()) {
            Map<Long, Plc> plcMap = new HashMap<>();

            for (Address address : addresses) {
                // plcMap keeps one Plc object per plcIdKey, so every address sharing a key lands
                // in one set whatever Plc's equality is. For example, keys 1, 1, 2 give two
                // entries, of sizes 2 and 1.
                Plc plc = plcMap.get(address.getPlcIdKey());

                if (plc == null) {
                    plcMap.put(address.getPlcIdKey(), plc = address.getPlc());
                }

                Set<Address> addressSet = plcSetMap.get(plc);

                if (addressSet == null) {
                    plcSetMap.put(plc, addressSet = new HashSet<>());
                }

                addressSet.add(address);
            }
        }

        return plcSetMap;
    }

    // -------------
    // Other Methods
    // -------------

    public void submitUpdates(Map<Plc, Set<Address>> plcSetMap) {
        // Valid only after onCreate, where poller is assigned.
        poller.setQueryItems(plcSetMap);
    }

    // -------------
    // Lifecycle Callback Methods
    // -------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment with the 2000 ms interval.
        poller = new AddressPoller(POLL_INTERVAL);
    }

    @Override
    public void onResume() {
        super.onResume();

        poller.start();
    }

    @Override
    public void onPause() {
        super.onPause();

        poller.stop();
    }
}
