package app.plc.db.plc.beans;

import java.util.List;

/**
 * A named, ordered group of addresses shown together; one section is the selected one.
 */
public class Section
{

	private Long id;
	private Integer position;
	private String name;
	/**
	 * Nullable: a NULL IS_SELECTED column reads back as null, not false.
	 */
	private Boolean isSelected;

	private transient DaoSession daoSession;

	public Section()
	{
	}

	public Section(Long id, Integer position, String name, Boolean isSelected)
	{
		this.id = id;
		this.position = position;
		this.name = name;
		this.isSelected = isSelected;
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

	public Boolean getIsSelected()
	{
		return isSelected;
	}

	public void setIsSelected(Boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	/**
	 * Read from the database on each call, so addresses added since are included.
	 */
	public List<Address> getAddresses()
	{
		// Needs an attached session and a non-null id. A Section not yet stored throws
		// NullPointerException here.
		return daoSession.getAddressDao().findBySectionId(id.longValue());
	}
}
