/*
 * A tap on a section row selects that section through PlcDbHandler. It then schedules an event
 * asking the navigation drawer to close.
 */
package i.plc.adapter;

import android.view.View;

import plc.db.plc.PlcDbHandler;
import app.plc.db.plc.beans.Section;
import i.plc.util.BusEvent;
import i.plc.util.EventType;

class SectionClickListener implements View.OnClickListener {
    final SectionAdapter adapter;
    final Section section;

    SectionClickListener(SectionAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        PlcDbHandler.selectSection(section);
        // The close event is posted 100 milliseconds later rather than at once, after the
        // selection call has returned.
        new BusEvent(EventType.ACTION_CLOSE_NAVIGATION_DRAWER).scheduleAfter(100L);
    }
}
