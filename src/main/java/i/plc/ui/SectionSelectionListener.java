/*
 * Receives the section flagged selected after each section load, or null when none is flagged.
 */
package i.plc.ui;

import app.plc.db.plc.beans.Section;

public interface SectionSelectionListener {
    void onSectionSelected(Section selectedSection);
}
