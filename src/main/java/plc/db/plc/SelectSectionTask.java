/*
 * Marks the given section as selected, clears the flag on every other section, then saves the
 * given section.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Section;

final class SelectSectionTask
	implements Runnable
{

	final Section section;

	SelectSectionTask(Section section)
	{
		this.section = section;
	}

	@Override
	public void run()
	{
		section.setIsSelected(true);
		PlcDbFactory.session.deselectAllExcept(section);
		PlcDbFactory.session.update(section);
	}
}
