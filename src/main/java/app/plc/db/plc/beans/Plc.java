/*
 * Holds one PLC row: its list position, name, host, port and protocol code. An attached DAO
 * session lets it query the addresses that point at it.
 */
package app.plc.db.plc.beans;

import java.util.List;

/**
 * A PLC reached over the network; its addresses refer to it by PLC_ID.
 */
public class Plc
{

	private Long id;
	private Integer position;
	private String name;
	private String host;
	private Integer port;
	private Integer protocol;

	/**
	 * Set through attachDaoSession, and needed by getAddresses; a Plc made with new and never
	 * attached has no session.
	 */
	private transient DaoSession daoSession;

	public Plc()
	{
	}

	public Plc(Long id, Integer position, String name, String host, Integer port, Integer protocol)
	{
		this.id = id;
		this.position = position;
		this.name = name;
		this.host = host;
		this.port = port;
		this.protocol = protocol;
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

	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public Integer getPort()
	{
		return port;
	}

	public void setPort(Integer port)
	{
		this.port = port;
	}

	public Integer getProtocol()
	{
		return protocol;
	}

	public void setProtocol(Integer protocol)
	{
		this.protocol = protocol;
	}

	/**
	 * Read from the database on each call, so addresses added since are included.
	 */
	public List<Address> getAddresses()
	{
		// Needs a stored PLC, because id must be non-null. Each call runs the query again, so keep
		// the returned list rather than calling this repeatedly in a loop.
		return daoSession.getAddressDao().findByPlcId(id.longValue());
	}
}
