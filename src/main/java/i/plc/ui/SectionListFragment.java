package i.plc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import i.plc.R;
import i.plc.adapter.SectionAdapter;
import plc.db.plc.PlcDbHandler;
import i.plc.ui.dialog.ProUpgradeDialog;
import i.plc.ui.dialog.SectionEditDialog;
import i.plc.ui.base.BaseFragment;
import i.plc.util.BusEvent;

/**
 * Lists sections in a vertical RecyclerView and tells the hosting activity which one is selected.
 * Sections load in the background through PlcDbHandler when the view is created, and again on
 * every section-table update event. Each load uses a new SectionLoadCallback, which fills the
 * adapter and reports the selection through the listener.
 */
public class SectionListFragment extends BaseFragment {
    // -------------
    // Properties
    // -------------

    RecyclerView recyclerView;
    SectionAdapter adapter;

    SectionSelectionListener listener;

    private void loadSections() {
        PlcDbHandler.querySectionsOrdered(new SectionLoadCallback(this));
    }

    // -------------
    // Interface Implementations
    // -------------

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the activity does not implement
        // SectionSelectionListener, so a wrong host fails at attach time.
        listener = (SectionSelectionListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));

        adapter = new SectionAdapter(getActivity());
        adapter.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // The adapter must be attached before this call, because the callback writes into
        // fragment.adapter and fragment.recyclerView.
        loadSections();

        return view;
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);

        switch (event.getType()) {
            case DB_SECTION_TABLE_UPDATED:
                loadSections();
                break;
        }
    }

    // -------------
    // Other Methods
    // -------------

    public void openAddSectionDialog() {
        // Free users may have at most one section. Once one exists, the upgrade dialog is shown
        // instead of an empty SectionEditDialog.
        if (!getSettings().isPro() && adapter.getItemCount() >= 1) {
            new ProUpgradeDialog().showUpgradeDialog(getActivity());
        } else {
            new SectionEditDialog(null).show(getActivity());
        }
    }
}
