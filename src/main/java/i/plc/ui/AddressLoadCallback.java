package i.plc.ui;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.Section;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives an async section query's address list and updates the fragment in order: the poller
 * gets the addresses grouped by PLC, the adapter gets the flat list, and then the section becomes
 * selectedSection. The fragment's state therefore changes only after the query returns.
 */
class AddressLoadCallback implements AsyncOperationListener {

    final AddressListFragment fragment;
    private Section section;

    AddressLoadCallback(AddressListFragment fragment, Section section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        List<Address> addresses = (List<Address>) operation.getResult();

        Map<Plc, Set<Address>> plcSetMap = AddressListFragment.groupAddressesByPlc(addresses);

        fragment.submitUpdates(plcSetMap);
        fragment.adapter.setItems(addresses);
        fragment.selectedSection = section;
    }
}
