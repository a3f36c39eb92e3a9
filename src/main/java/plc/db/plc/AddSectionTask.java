package plc.db.plc;

import app.plc.db.plc.beans.Section;

/**
 * Inserts a section at the end of the order and keeps at most one section selected.
 */
final class AddSectionTask
	implements Runnable
{

	final Section section;

	AddSectionTask(Section section)
	{
		this.section = section;
	}

	@Override
	public void run()
	{
		// Place the new section after the one with the highest position
		Section lastSection = PlcDbFactory.session.findLastSection();
		// With no sections yet, the section keeps the position it was given.
		if(lastSection != null)
		{
			// Example: if the last section has position 4, the new one gets 5.
			section.setPosition(lastSection.getPosition() + 1);
		}
		// Selection is cleared before the insert, so the new section stays the only selected one.
		if(section.getIsSelected())
		{
			PlcDbFactory.session.clearSelection();
		}
		PlcDbFactory.session.insert(section);
	}
}
