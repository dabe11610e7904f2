package com.galnevex.mjsj.greendaodb.database;

import android.content.Context;

import com.galnevex.mjsj.GalneVexSjApp;
import com.galnevex.mjsj.greendao.gen.DaoMaster;
import com.galnevex.mjsj.greendao.gen.DaoSession;

/**
 * Opens the app database once and hands out its session; the first request for the session
 * opens it with the application context.
 */
public class DaoManager {

    private static final String DB_NAME = "mjsj.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null && GalneVexSjApp.app != null) {
            init(GalneVexSjApp.app);
        }
        return daoSession;
    }
}
