package com.galnevex.mjsj.utils;

import com.bg.baseutillib.tool.SharedPreferencesUtil;

/**
 * Whether a user is logged in. Kept in the app settings, so a log-in survives a restart until the
 * user logs out.
 */
public class AppUserData {

    private static final String KEY_IS_LOGIN = "isLogin";
    private static final AppUserData INSTANCE = new AppUserData();

    private AppUserData() {
    }

    public static AppUserData getInstance() {
        return INSTANCE;
    }

    public boolean getIsLogin() {
        return SharedPreferencesUtil.readBoolean(KEY_IS_LOGIN);
    }

    public void setIsLogin(boolean isLogin) {
        SharedPreferencesUtil.writeBoolean(KEY_IS_LOGIN, isLogin);
    }
}
