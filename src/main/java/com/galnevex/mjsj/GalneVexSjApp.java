/*
 * Sets up static app state when the process starts, before any screen runs, so utilities and
 * screens can read it through static fields.
 */
package com.galnevex.mjsj;

import android.app.Application;
import android.os.Build;

import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.constant.GlobalConstants;

/**
 * The application: keeps the app instance and the device facts that the utils read.
 */
public class GalneVexSjApp extends Application {

    public static GalneVexSjApp app;
    public static String WEIXIN_APP_ID;
    public static String DEVICE_VENDOR;
    public static String DEVICE_MODEL;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        WEIXIN_APP_ID = GlobalConstants.WX_APP_ID;
        // Lowercased once, so "Xiaomi" becomes "xiaomi" and later checks compare against lowercase
        // names; null becomes "".
        DEVICE_VENDOR = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        DEVICE_MODEL = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
        // Initialising here makes stored settings, the session token and toasts work from the
        // first screen on.
        SharedPreferencesUtil.init(this);
        ToastUtil.init(this);
    }
}
