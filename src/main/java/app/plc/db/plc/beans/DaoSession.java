/*
 * Builds the PLC, address and section DAOs over one database, each with its own copy of the
 * master's config. It registers each DAO under its entity class for the session's generic methods.
 */
package app.plc.db.plc.beans;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the three DAOs over one database; with a session identity scope, a row loaded twice gives
 * the same entity object.
 */
public class DaoSession extends AbstractDaoSession
{

	private final PlcDao plcDao;
	private final AddressDao addressDao;
	private final SectionDao sectionDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map daoConfigMap)
	{
		super(db);
		// Each config is cloned before its identity scope is set. Sessions opened from the same
		// DaoMaster therefore get separate scopes and leave the shared map unchanged.
		DaoConfig plcDaoConfig = ((DaoConfig)daoConfigMap.get(PlcDao.class)).clone();
		plcDaoConfig.initIdentityScope(type);
		DaoConfig addressDaoConfig = ((DaoConfig)daoConfigMap.get(AddressDao.class)).clone();
		addressDaoConfig.initIdentityScope(type);
		DaoConfig sectionDaoConfig = ((DaoConfig)daoConfigMap.get(SectionDao.class)).clone();
		sectionDaoConfig.initIdentityScope(type);
		plcDao = new PlcDao(plcDaoConfig, this);
		addressDao = new AddressDao(addressDaoConfig, this);
		sectionDao = new SectionDao(sectionDaoConfig, this);
		// Maps each entity class to its DAO, so the base session's generic methods called with an
		// entity or entity class reach the matching DAO.
		registerDao(Plc.class, plcDao);
		registerDao(Address.class, addressDao);
		registerDao(Section.class, sectionDao);
	}

	public PlcDao getPlcDao()
	{
		return plcDao;
	}

	public AddressDao getAddressDao()
	{
		return addressDao;
	}

	public SectionDao getSectionDao()
	{
		return sectionDao;
	}
}
