/*
 * Static entry points for section changes: each one logs, then hands its work to the shared
 * PlcDbFactory.session. Adding, selecting and deleting run task objects inside a transaction.
 * Those calls and updateSection first call postEvent with DB_SECTION_TABLE_UPDATED.
 * refreshSectionOrder instead runs through startAsyncSession without that event.
 * querySectionsOrdered attaches the caller's listener with withCallback and runs
 * SectionListCallable inside a transaction.
 */
package plc.db.plc;

import app.plc.db.plc.beans.Section;
import i.plc.util.EventType;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.util.Arrays;
import java.util.List;

public class PlcDbHandler
{

	public static void querySectionsOrdered(de.greenrobot.dao.async.AsyncOperationListener callback)
	{
		Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Querying sections ordered by position");
		PlcDbFactory.session.withCallback(callback).callInTx(new SectionListCallable());
	}

	public static void addSection(Section section)
	{
		Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Adding section: " + section.getName());
		PlcDbFactory.session.postEvent(EventType.DB_SECTION_TABLE_UPDATED).runInTx(new AddSectionTask(section));
	}

	public static void refreshSectionOrder(List sections)
	{
		Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Refreshing section order: " + Arrays.toString(sections.toArray()));
		// Unlike the other changes, no DB_SECTION_TABLE_UPDATED event is posted for reordering.
		PlcDbFactory.session.startAsyncSession().runInTx(new RefreshSectionOrderTask(sections));
	}

	public static void selectSection(Section section)
	{
		Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Selecting section: " + section.getName());
		PlcDbFactory.session.postEvent(EventType.DB_SECTION_TABLE_UPDATED).runInTx(new SelectSectionTask(section));
	}

	public static void updateSection(Section section)
	{
		Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Updating section: " + section.getName());
		// A single update, with no task object or explicit transaction.
		PlcDbFactory.session.postEvent(EventType.DB_SECTION_TABLE_UPDATED).update(section);
	}

	public static void deleteSection(Section section)
	{
		// getAddresses is called here for the log message before the delete task runs.
		Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Deleting section: " + section.getName() + " and all connected addresses: " + Arrays.toString(section.getAddresses().toArray()));
		PlcDbFactory.session.postEvent(EventType.DB_SECTION_TABLE_UPDATED).runInTx(new DeleteSectionTask(section));
	}
}
