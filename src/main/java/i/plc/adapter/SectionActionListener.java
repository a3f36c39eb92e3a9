/*
 * Handles the edit and delete choices for a section item. An edit opens SectionEditDialog on the
 * adapter's Activity. A delete goes through PlcDbHandler rather than a section-specific DAO.
 */
package i.plc.adapter;

import android.app.Activity;

import plc.db.plc.PlcDbHandler;
import app.plc.db.plc.beans.Section;
import i.plc.ui.dialog.ItemActionListener;
import i.plc.ui.dialog.SectionEditDialog;

class SectionActionListener implements ItemActionListener {
    final SectionAdapter adapter;

    SectionActionListener(SectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEdit(Object item) {
        showSectionDialog((Section) item);
    }

    public void showSectionDialog(Section section) {
        // The adapter's context must be an Activity, because the dialog is shown on it.
        new SectionEditDialog(section).show((Activity) adapter.getContext());
    }

    @Override
    public void onDelete(Object item) {
        deleteSection((Section) item);
    }

    public void deleteSection(Section section) {
        PlcDbHandler.deleteSection(section);
    }
}
