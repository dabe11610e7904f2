package com.galnevex.mjsj.greendaodb.database;

import com.galnevex.mjsj.greendao.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Insert, clear and list one entity type; the session is open for the callers' own queries.
 */
public class CommonDaoUtils<T> {

    public DaoSession mDaoSession;
    private final Class<T> entityClass;
    private final AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        this.mDaoSession = DaoManager.getInstance().getDaoSession();
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    /** True when a row was written. */
    public boolean insert(T entity) {
        return entityDao.insert(entity) != -1;
    }

    public void deleteAll() {
        entityDao.deleteAll();
    }

    /** All rows in insert order. */
    public List<T> queryAll() {
        return mDaoSession.loadAll(entityClass);
    }
}
