/*
 * A long press on a section row opens the options dialog for that section, with a
 * SectionActionListener for the edit and delete choices.
 */
package i.plc.adapter;

import android.app.Activity;
import android.view.View;

import app.plc.db.plc.beans.Section;
import i.plc.ui.dialog.ItemOptionsDialog;

class SectionLongClickListener implements View.OnLongClickListener {
    final SectionAdapter adapter;
    final Section section;

    SectionLongClickListener(SectionAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public boolean onLongClick(View v) {
        new ItemOptionsDialog(section, adapter.getItems().size() > 1, new SectionActionListener(adapter))
                .show((Activity) adapter.getContext());
        // Consumes the long press, so the section is not also selected by the click listener.
        return true;
    }
}
