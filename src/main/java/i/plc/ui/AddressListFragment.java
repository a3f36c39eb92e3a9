/*
 * Shows the addresses of the selected section in a RecyclerView that switches between a list and a
 * two-column grid. loadAddresses asks AddressDao for a section's rows in the background.
 * AddressLoadCallback then hands them to the poller via submitUpdates and to the adapter, and
 * records the section. Rows are reloaded on every resume and on address or PLC table update
 * events, except while the adapter reports an active drag.
 */
package i.plc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import i.plc.R;
import plc.activities.AddressActivity;
import i.plc.adapter.AddressAdapter;
import plc.db.plc.AddressDao;
import app.plc.db.plc.beans.Section;
import i.plc.ui.dialog.ProUpgradeDialog;
import i.plc.ui.base.PlcAddressBaseFragment;
import i.plc.util.BusEvent;

public class AddressListFragment extends PlcAddressBaseFragment {
    // -------------
    // Properties
    // -------------

    private RecyclerView recyclerView;
    /**
     * Package-visible so that AddressLoadCallback can push loaded rows into it.
     */
    AddressAdapter adapter;

    /**
     * Assigned by AddressLoadCallback only once a load finishes, so it names the section whose
     * rows are shown. It is null before the first load.
     */
    Section selectedSection;

    // -------------
    // Interface Implementations
    // -------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_address, container, false);
        recyclerView.addOnScrollListener(new ActionButtonScrollListener(this));

        adapter = new AddressAdapter(getActivity());
        adapter.attachToRecyclerView(recyclerView);

        configureRecyclerView();

        return recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadAddresses(selectedSection);
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);

        switch (event.getType()) {
            case DB_ADDRESS_TABLE_UPDATED:
            case DB_PLC_TABLE_UPDATED:
                // Skipped during a drag so a reload does not replace the items being moved.
                if (!adapter.isDragActive()) {
                    loadAddresses(selectedSection);
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_address_fragment, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only the item for the other mode is visible: grid mode shows list_mode, and list mode
        // shows grid_mode.
        boolean isGrid = getSettings().isGridMode();
        menu.findItem(R.id.list_mode).setVisible(isGrid);
        menu.findItem(R.id.grid_mode).setVisible(!isGrid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.list_mode:
            case R.id.grid_mode:
                // The tapped item decides the mode. invalidateOptionsMenu reruns
                // onPrepareOptionsMenu so the visible item swaps.
                getSettings().setGridMode(item.getItemId() == R.id.grid_mode);
                getActivity().invalidateOptionsMenu();

                configureRecyclerView();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    // -------------
    // Other Methods
    // -------------

    private void configureRecyclerView() {
        RecyclerView.LayoutManager lm = getSettings().isGridMode() ?
                        new GridLayoutManager(getAppContext(), 2) : new LinearLayoutManager(getAppContext());

        // Detaching the adapter before swapping the layout manager, then reattaching it, makes
        // every view rebind under the new layout.
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    public void openAddressScreen() {
        // Free users are capped. With two or more addresses already shown, the upgrade dialog
        // opens instead. Without a selected section, nothing happens.
        if (!getSettings().isPro() && adapter.getItemCount() >= 2) {
            new ProUpgradeDialog().showUpgradeDialog(getActivity());
        } else if (selectedSection != null) {
            Intent intent = new Intent(getActivity(), AddressActivity.class);
            intent.putExtra("section_id", selectedSection.getId());
            getActivity().startActivity(intent);
        }
    }

    public void loadAddresses(Section selectedSection) {
        // -1 is sent when no section is given. The section itself is stored only when the load
        // completes.
        long selectedId = selectedSection != null ? selectedSection.getId() : -1;
        AddressDao.loadAddresses(selectedId, new AddressLoadCallback(this, selectedSection));
    }
}
