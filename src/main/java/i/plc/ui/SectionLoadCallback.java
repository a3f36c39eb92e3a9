package i.plc.ui;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;

import app.plc.db.plc.beans.Section;

import java.util.List;

/**
 * Fills the section adapter with the loaded rows and scrolls to the first section flagged
 * selected. It then passes that section, or null when none is flagged, to the fragment's listener.
 */
class SectionLoadCallback implements AsyncOperationListener {

    final SectionListFragment fragment;
    boolean scrollToSelected;

    SectionLoadCallback(SectionListFragment fragment) {
        this.fragment = fragment;

        // Cleared after the first scroll. Because every load builds a new callback, each load
        // scrolls at most once.
        this.scrollToSelected = true;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        List<Section> sections = (List<Section>) operation.getResult();
        fragment.adapter.setItems(sections);

        Section selected = null;
        for (Section section : sections) {
            if (section.getIsSelected()) {
                if (scrollToSelected) {
                    // Scrolls to the section's stored position, not its index in the loaded list.
                    fragment.recyclerView.scrollToPosition(section.getPosition());
                    scrollToSelected = false;
                }

                selected = section;
                break;
            }
        }

        fragment.listener.onSectionSelected(selected);
    }
}
