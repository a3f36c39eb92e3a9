/*
 * Query helpers for Address, Section and Plc entities, built on the DatabaseSession base class.
 * Lists are sorted by ascending position. The "last" lookups sort descending, take one row and
 * return null when the table or section has none. The selection helpers load every section and
 * update only those whose flag changes.
 */
package plc.db.plc;

import i.plc.db.helper.DatabaseSession;
import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.AddressDao;
import app.plc.db.plc.beans.DaoSession;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.PlcDao;
import app.plc.db.plc.beans.Section;
import app.plc.db.plc.beans.SectionDao;

import java.util.Iterator;
import java.util.List;

public class PlcRepository extends DatabaseSession
{

	public PlcRepository(DaoSession daoSession)
	{
		super(daoSession);
	}

	public List findAddressesBySectionId(long sectionId)
	{
		return queryBuilder(Address.class).where(AddressDao.Properties.sectionId.eq(sectionId)).orderAsc(AddressDao.Properties.position).list();
	}

	public List findMatchingAddresses(Address sampleAddress)
	{
		// An address matches only when all five fields equal those of the sample: PLC key,
		// address, bit, type and data type.
		return queryBuilder(Address.class).where(AddressDao.Properties.plcId.eq(sampleAddress.getPlcIdKey())).where(AddressDao.Properties.address.eq(sampleAddress.getAddress())).where(AddressDao.Properties.addressBit.eq(sampleAddress.getAddressBit())).where(AddressDao.Properties.type.eq(sampleAddress.getType())).where(AddressDao.Properties.dataType.eq(sampleAddress.getDataType())).list();
	}

	public void deselectAllExcept(Section keptSection)
	{
		List sections = loadAll(Section.class);
		for(Iterator iterator = sections.iterator(); iterator.hasNext();)
		{
			Section section = (Section)iterator.next();
			// This is a reference comparison, so keptSection is spared only if loadAll returned
			// that same instance.
			if(section.getIsSelected() && section != keptSection)
			{
				section.setIsSelected(false);
				update(section);
			}
		}

	}

	public Address findLastAddressInSection(long sectionId)
	{
		// Returns null when the section has no addresses.
		return (Address)queryBuilder(Address.class).where(AddressDao.Properties.sectionId.eq(sectionId)).orderDesc(AddressDao.Properties.position).limit(1).unique();
	}

	public List loadSectionsOrdered()
	{
		return queryBuilder(Section.class).orderAsc(SectionDao.Properties.Position).list();
	}

	public Section findLastSection()
	{
		return (Section)queryBuilder(Section.class).orderDesc(SectionDao.Properties.Position).limit(1).unique();
	}

	public void clearSelection()
	{
		// No loaded section is ever null, so every selected section is cleared.
		deselectAllExcept(null);
	}

	public List loadPlcs()
	{
		return queryBuilder(Plc.class).orderAsc(PlcDao.Properties.position).list();
	}

	public Plc findLastPlc()
	{
		return (Plc)queryBuilder(Plc.class).orderDesc(PlcDao.Properties.position).limit(1).unique();
	}
}
