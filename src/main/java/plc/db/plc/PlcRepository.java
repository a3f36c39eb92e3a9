package plc.db.plc;

import a.a.a.d.i_2;
import a.a.a.g;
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
		return getDao(Address.class).a(AddressDao$Properties.sectionId.a(Long.valueOf(sectionId)), new i_2[0]).a(new g[] {
			AddressDao$Properties.position
		}).b();
	}

	/**
	 * Finds addresses equal to the sample in PLC id, address, bit, type and data type; name and
	 * position are ignored.
	 */
	public List findMatchingAddresses(Address sampleAddress)
	{
		return getDao(Address.class).a(AddressDao$Properties.plcId.a(Long.valueOf(sampleAddress.getPlcIdKey())), new i_2[0]).a(AddressDao$Properties.address.a(sampleAddress.getAddress()), new i_2[0]).a(AddressDao$Properties.addressBit.a(sampleAddress.getAddressBit()), new i_2[0]).a(AddressDao$Properties.type.a(sampleAddress.getType()), new i_2[0]).a(AddressDao$Properties.dataType.a(sampleAddress.getDataType()), new i_2[0]).b();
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
		return (Address)getDao(Address.class).a(AddressDao$Properties.sectionId.a(Long.valueOf(sectionId)), new i_2[0]).b(AddressDao$Properties.position).a(1).c();
	}

	public List loadSectionsOrdered()
	{
		return getDao(Section.class).a(new g[] {
			SectionDao$Properties.Position
		}).b();
	}

	public Section findLastSection()
	{
		// Section with the highest position, or null when the table is empty.
		return (Section)getDao(Section.class).b(SectionDao$Properties.Position).a(1).c();
	}

	public void clearSelection()
	{
		// null matches no section, so all of them are unselected.
		deselectAllExcept(null);
	}

	public List loadPlcs()
	{
		return getDao(Plc.class).a(new g[] {
			PlcDao$Properties.position
		}).b();
	}

	/**
	 * PLC with the highest position.
	 */
	public Plc findLastPlc()
	{
		return (Plc)getDao(Plc.class).b(PlcDao$Properties.position).a(1).c();
	}
}
