/*
 * Renumbers the given sections to positions 0 to n-1 in list order, saving only those whose
 * position changed.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Section;

import java.util.Iterator;
import java.util.List;

final class RefreshSectionOrderTask
	implements Runnable
{

	final List sections;

	RefreshSectionOrderTask(List list)
	{
		sections = list;
	}

	@Override
	public void run()
	{
		int i = 0;
		for(Iterator iterator = sections.iterator(); iterator.hasNext();)
		{
			Section section = (Section)iterator.next();
			// Every section needs a non-null position. For example, positions [0, 2, 5] become [0,
			// 1, 2], and the first section is not updated.
			if(section.getPosition().intValue() != i)
			{
				section.setPosition(i);
				PlcDbFactory.session.update(section);
			}
			i++;
		}

	}
}
