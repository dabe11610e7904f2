/*
 * Holds one CommonDaoUtils for MapHistory and one for SiteHistory, each built from the entity
 * class and its DAO taken from DaoManager's shared session, and hands both out through a single
 * instance.
 */
package com.galnevex.mjsj.greendaodb.database;

import com.galnevex.mjsj.greendao.gen.MapHistoryDao;
import com.galnevex.mjsj.greendao.gen.SiteHistoryDao;
import com.galnevex.mjsj.greendaodb.entity.MapHistory;
import com.galnevex.mjsj.greendaodb.entity.SiteHistory;

/**
 * 先声明两个对象操作类。<br> 操作单个数据库，声明一个数据库操作类对象
 *
 */
public class DaoUtilsStore {

    /**
     * The instance is created during class initialization, so the constructor, and with it the
     * DaoManager session lookup, runs the first time this class is used.
     */
    private static volatile DaoUtilsStore instance = new DaoUtilsStore();

    private CommonDaoUtils<MapHistory> mMapHistoryDaoUtils;
    private CommonDaoUtils<SiteHistory> mSiteHistoryDaoUtils;


    public static DaoUtilsStore getInstance() {
        return instance;
    }

    private DaoUtilsStore(){
        Class<MapHistory> student = MapHistory.class;
        MapHistoryDao userDao = DaoManager.getInstance().getDaoSession().getMapHistoryDao();
        mMapHistoryDaoUtils = new CommonDaoUtils<>(student, userDao);

        Class<SiteHistory> picInfo = SiteHistory.class;
        SiteHistoryDao picInfoDao = DaoManager.getInstance().getDaoSession().getSiteHistoryDao();
        mSiteHistoryDaoUtils = new CommonDaoUtils<>(picInfo, picInfoDao);
    }

    public CommonDaoUtils<MapHistory> getMapHistoryDaoUtils() {
        return mMapHistoryDaoUtils;
    }

    public CommonDaoUtils<SiteHistory> getSiteHistoryDaoUtils() {
        return mSiteHistoryDaoUtils;
    }
}
