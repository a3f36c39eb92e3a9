/*
 * Returns every section ordered by position; querySectionsOrdered runs it in a transaction.
 */
package plc.db.plc;

import java.util.List;
import java.util.concurrent.Callable;

final class SectionListCallable
	implements Callable
{

	public List loadSections()
	{
		return PlcDbFactory.session.loadSectionsOrdered();
	}

	@Override
	public Object call()
	{
		return loadSections();
	}
}
