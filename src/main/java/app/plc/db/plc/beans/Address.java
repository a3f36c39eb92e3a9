/*
 * Holds one address row's fields and finds its PLC through the DAO session attached to it. The
 * fields mirror the table's columns, and plcIdKey and sectionIdKey are plain keys. The PLC object
 * is cached in plc and checked against plcIdKey on every getPlc call. attachDaoSession has to run
 * before getPlc can load anything.
 */
package app.plc.db.plc.beans;

/**
 * One register of a PLC shown in a section; SECTION_ID and PLC_ID link it to both.
 */
public class Address
{

	private Long id;
	private long sectionIdKey;
	private long plcIdKey;
	private Integer position;
	private String name;
	private Integer icon;
	private Integer type;
	private Integer dataType;
	private Integer address;
	private Integer addressBit;
	private Integer value;
	private String valueModifier;
	private Integer state;

	/**
	 * Set only through attachDaoSession and read by getPlc, so an Address made with new and never
	 * attached has no session to load from.
	 */
	private transient DaoSession daoSession;
	/**
	 * Cache for getPlc. setPlcIdKey alone leaves the cache as it is, but getPlc sees the changed
	 * key and reloads.
	 */
	private Plc plc;

	public Address()
	{
	}

	public Address(Long id, long sectionIdKey, long plcIdKey, Integer position, String name, Integer icon, Integer type, Integer dataType, Integer address, Integer addressBit, Integer value, String valueModifier, Integer state)
	{
		this.id = id;
		this.sectionIdKey = sectionIdKey;
		this.plcIdKey = plcIdKey;
		this.position = position;
		this.name = name;
		this.icon = icon;
		this.type = type;
		this.dataType = dataType;
		this.address = address;
		this.addressBit = addressBit;
		this.value = value;
		this.valueModifier = valueModifier;
		this.state = state;
	}

	public void attachDaoSession(DaoSession daoSession)
	{
		this.daoSession = daoSession;
	}

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public long getSectionIdKey()
	{
		return sectionIdKey;
	}

	public void setSectionIdKey(long sectionIdKey)
	{
		this.sectionIdKey = sectionIdKey;
	}

	public long getPlcIdKey()
	{
		return plcIdKey;
	}

	public void setPlcIdKey(long plcIdKey)
	{
		this.plcIdKey = plcIdKey;
	}

	public Integer getPosition()
	{
		return position;
	}

	public void setPosition(Integer position)
	{
		this.position = position;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Integer getIcon()
	{
		return icon;
	}

	public void setIcon(Integer icon)
	{
		this.icon = icon;
	}

	public Integer getType()
	{
		return type;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}

	public Integer getDataType()
	{
		return dataType;
	}

	public void setDataType(Integer dataType)
	{
		this.dataType = dataType;
	}

	public Integer getAddress()
	{
		return address;
	}

	public void setAddress(Integer address)
	{
		this.address = address;
	}

	public Integer getAddressBit()
	{
		return addressBit;
	}

	public void setAddressBit(Integer addressBit)
	{
		this.addressBit = addressBit;
	}

	public Integer getValue()
	{
		return value;
	}

	public void setValue(Integer value)
	{
		this.value = value;
	}

	public String getValueModifier()
	{
		return valueModifier;
	}

	public void setValueModifier(String valueModifier)
	{
		this.valueModifier = valueModifier;
	}

	public Integer getState()
	{
		return state;
	}

	public void setState(Integer state)
	{
		this.state = state;
	}

	/**
	 * Loaded again whenever PLC_ID no longer matches the PLC held.
	 */
	public Plc getPlc()
	{
		// Example: a PLC with id 3 is cached, then setPlcIdKey(4) is called; the ids differ, so
		// PLC 4 is loaded and replaces the cache.
		if(plc == null || plc.getId().longValue() != plcIdKey)
		{
			plc = (Plc)daoSession.getPlcDao().load(Long.valueOf(plcIdKey));
		}
		return plc;
	}

	public void setPlc(Plc plc)
	{
		this.plc = plc;
		// The key and the cache are set together, so the next getPlc returns this object without a
		// load. The PLC needs a non-null id, so it must already be stored.
		plcIdKey = plc.getId().longValue();
	}

	public void setSection(Section section)
	{
		// Only the key is kept; no Section object is cached here.
		sectionIdKey = section.getId().longValue();
	}
}
