/*
 * Deletes a section together with all its addresses in one run. If the section was selected, a
 * neighbouring section is selected first, so a selection remains when other sections exist.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Section;

import java.util.List;

final class DeleteSectionTask
	implements Runnable
{

	final Section section;

	DeleteSectionTask(Section section)
	{
		this.section = section;
	}

	@Override
	public void run()
	{
		// When the selected section is removed, select a neighbouring one instead
		if(section.getIsSelected())
		{
			List list = PlcDbFactory.session.loadSectionsOrdered();
			int i = list.indexOf(section);
			Section neighbour = null;
			// Picks the previous section by position, or the next one when the deleted section is
			// first. For sections [A, B, C], deleting A selects B and deleting C selects B. An
			// index of -1 falls through to list.get(1).
			if(i > 0)
			{
				neighbour = (Section)list.get(i - 1);
			} else if(list.size() > 1)
			{
				neighbour = (Section)list.get(1);
			}
			if(neighbour != null)
			{
				neighbour.setIsSelected(true);
				PlcDbFactory.session.update(neighbour);
			}
		}
		// Addresses are deleted before their section.
		for(Address address : section.getAddresses())
		{
			PlcDbFactory.session.delete(address);
		}
		PlcDbFactory.session.delete(section);
	}
}
