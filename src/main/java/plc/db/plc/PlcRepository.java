package plc.db.plc;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;
import i.plc.db.helper.DatabaseSession;
import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.AddressDao$Properties;
import app.plc.db.plc.beans.DaoSession;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.PlcDao$Properties;
import app.plc.db.plc.beans.Section;
import app.plc.db.plc.beans.SectionDao$Properties;

import java.util.Iterator;
import java.util.List;

/**
 * Query helpers over the section, address and PLC tables, built on DatabaseSession.
 */
public class PlcRepository extends DatabaseSession
{

	public PlcRepository(DaoSession daoSession)
	{
		super(daoSession);
	}

	/**
	 * Addresses of one section, sorted by position.
	 */
	public List findAddressesBySectionId(long sectionId)
	{
		return getDao(Address.class).where(AddressDao$Properties.sectionId.eq(Long.valueOf(sectionId)), new WhereCondition[0]).orderAsc(new Property[] {
			AddressDao$Properties.position
		}).list();
	}

	/**
	 * Finds addresses equal to the sample in PLC id, address, bit, type and data type; name and
	 * position are ignored.
	 */
	public List findMatchingAddresses(Address sampleAddress)
	{
		return getDao(Address.class).where(AddressDao$Properties.plcId.eq(Long.valueOf(sampleAddress.getPlcIdKey())), new WhereCondition[0]).where(AddressDao$Properties.address.eq(sampleAddress.getAddress()), new WhereCondition[0]).where(AddressDao$Properties.addressBit.eq(sampleAddress.getAddressBit()), new WhereCondition[0]).where(AddressDao$Properties.type.eq(sampleAddress.getType()), new WhereCondition[0]).where(AddressDao$Properties.dataType.eq(sampleAddress.getDataType()), new WhereCondition[0]).list();
	}

	/**
	 * Unselects every section except keptSection, compared by identity; only rows that change are
	 * written.
	 */
	public void deselectAllExcept(Section keptSection)
	{
		List sections = loadAll(Section.class);
		for(Iterator iterator = sections.iterator(); iterator.hasNext();)
		{
			Section section = (Section)iterator.next();
			// Sections are loaded again by loadAll, so keptSection is spared only if it is that
			// same object.
			if(section.getIsSelected() && section != keptSection)
			{
				section.setIsSelected(Boolean.valueOf(false));
				update(section);
			}
		}

	}

	/**
	 * Highest-position address of the section, limited to 1.
	 */
	public Address findLastAddressInSection(long sectionId)
	{
		return (Address)getDao(Address.class).where(AddressDao$Properties.sectionId.eq(Long.valueOf(sectionId)), new WhereCondition[0]).orderDesc(AddressDao$Properties.position).limit(1).unique();
	}

	public List loadSectionsOrdered()
	{
		return getDao(Section.class).orderAsc(new Property[] {
			SectionDao$Properties.Position
		}).list();
	}

	public Section findLastSection()
	{
		// Section with the highest position, or null when the table is empty.
		return (Section)getDao(Section.class).orderDesc(SectionDao$Properties.Position).limit(1).unique();
	}

	public void clearSelection()
	{
		// null matches no section, so all of them are unselected.
		deselectAllExcept(null);
	}

	public List loadPlcs()
	{
		return getDao(Plc.class).orderAsc(new Property[] {
			PlcDao$Properties.position
		}).list();
	}

	/**
	 * PLC with the highest position.
	 */
	public Plc findLastPlc()
	{
		return (Plc)getDao(Plc.class).orderDesc(PlcDao$Properties.position).limit(1).unique();
	}
}
