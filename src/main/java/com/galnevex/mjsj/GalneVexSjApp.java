package com.galnevex.mjsj;

import android.app.Application;
import android.os.Build;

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
        DEVICE_VENDOR = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        DEVICE_MODEL = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
    }
}
