/*
 * Builds one MapHistoryDao and one SiteHistoryDao for a session, each on its own copy of the
 * master's config with an identity scope of the requested type. Both are registered so the base
 * session can route entity operations by class. clear empties both identity caches without
 * touching the database.
 */
package com.galnevex.mjsj.greendao.gen;

import com.galnevex.mjsj.greendaodb.entity.MapHistory;
import com.galnevex.mjsj.greendaodb.entity.SiteHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one database session; each entity type is registered with its DAO.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mapHistoryDaoConfig;
    private final DaoConfig siteHistoryDaoConfig;

    private final MapHistoryDao mapHistoryDao;
    private final SiteHistoryDao siteHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity cache is not shared with other sessions
        // from the same master. An unregistered DAO class would make get return null and the clone
        // call fail.
        mapHistoryDaoConfig = daoConfigMap.get(MapHistoryDao.class).clone();
        mapHistoryDaoConfig.initIdentityScope(type);

        siteHistoryDaoConfig = daoConfigMap.get(SiteHistoryDao.class).clone();
        siteHistoryDaoConfig.initIdentityScope(type);

        mapHistoryDao = new MapHistoryDao(mapHistoryDaoConfig, this);
        siteHistoryDao = new SiteHistoryDao(siteHistoryDaoConfig, this);

        registerDao(MapHistory.class, mapHistoryDao);
        registerDao(SiteHistory.class, siteHistoryDao);
    }

    public void clear() {
        mapHistoryDaoConfig.clearIdentityScope();
        siteHistoryDaoConfig.clearIdentityScope();
    }

    public MapHistoryDao getMapHistoryDao() {
        return mapHistoryDao;
    }

    public SiteHistoryDao getSiteHistoryDao() {
        return siteHistoryDao;
    }
}
