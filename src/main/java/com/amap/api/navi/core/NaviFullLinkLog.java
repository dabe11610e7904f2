/*
 * Static entry point for full-link logging. init passes stored settings to dd.a(w7.b()) and caches
 * the context, the forced-upload flag and a log key. Each log method wraps text in a JSON object
 * with a content field, passes it through cd to that same object, and echoes the JSON to
 * AMapNavi's full-link log callback when one is set. init has to run first, because logKey stays
 * empty and context stays null until it does. flushLogs calls AMapNaviLogger.flush, then e, then
 * either c(true) or g depending on forcedUpload.
 */
package com.amap.api.navi.core;

import android.content.Context;

import com.amap.api.col._3nsl.cd;
import com.amap.api.col._3nsl.dd;
import com.amap.api.col._3nsl.rc;
import com.amap.api.col._3nsl.sf;
import com.amap.api.col._3nsl.tf;
import com.amap.api.col._3nsl.w7;
import com.amap.api.col._3nsl.y6;
import com.amap.api.navi.AMapNavi;
import com.autonavi.amap.navicore.AMapNaviLogger;

import org.json.JSONObject;

public class NaviFullLinkLog {
    private static Context context;
    private static boolean forcedUpload;
    /**
     * Empty until init succeeds; every log call passes it to cd along with the JSON text.
     */
    private static String logKey = "";

    public static void init(Context appContext) {
        try {
            context = appContext;
            // Each flag comes from y6.c with a full_link_log_* key and a boolean second argument,
            // and the results are passed in a fixed order.
            boolean logEnabled = y6.c(appContext, "full_link_log_able", true);
            dd.a(w7.b()).a(appContext, logEnabled, y6.c(appContext, "full_link_log_mobile", false), y6.c(appContext, "full_link_log_debug_write", true), y6.c(appContext, "full_link_log_debug_upload", false), null);
            boolean forced = y6.c(appContext, "full_link_log_forced_upload", false);
            forcedUpload = forced;
            dd.a(w7.b()).c(forced);
            AMapNaviLogger.nativeInit();
            logKey = rc.o(appContext);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Identical to logContent except that the JSON goes through cd.b instead of cd.a.
     */
    public static void logRawContent(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("content", str);
            dd.a(w7.b()).a(cd.b(logKey, jSONObject.toString()));
            if (AMapNavi.getFullLinkLogCallback() != null) {
                AMapNavi.getFullLinkLogCallback().onLogCallback(jSONObject.toString(), System.currentTimeMillis());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void reportEvent(String str, String str2) {
        try {
            // Uses the cached context, which is null if init has not run; failures are printed,
            // not thrown.
            sf report = new sf(context, "navi", "11.2.000", str);
            report.a(str2);
            tf.a(report, context);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void logContent(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("content", str);
            dd.a(w7.b()).a(cd.a(logKey, jSONObject.toString()));
            if (AMapNavi.getFullLinkLogCallback() != null) {
                AMapNavi.getFullLinkLogCallback().onLogCallback(jSONObject.toString(), System.currentTimeMillis());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void configure(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        try {
            // Keeps forcedUpload in step with the value passed to c, so that flushLogs later takes
            // the matching branch.
            forcedUpload = z5;
            dd.a(w7.b()).a(z, z2, z3, z4, null);
            dd.a(w7.b()).c(z5);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void logWithTag(String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            // Prefixes the tag and the native thread id. For example, a call from
            // EyrieViewObserver yields content starting
            // [LM:AMapEyrieViewObserverImpl][LT:<id>]CarPosDiag setMapStatus.
            jSONObject.put("content", "[LM:" + str + "][LT:" + AMapNaviLogger.getTreadId() + "]" + str2);
            dd.a(w7.b()).a(cd.b(logKey, jSONObject.toString()));
            if (AMapNavi.getFullLinkLogCallback() != null) {
                AMapNavi.getFullLinkLogCallback().onLogCallback(jSONObject.toString(), System.currentTimeMillis());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void flushLogs() {
        try {
            AMapNaviLogger.flush();
            dd.a(w7.b()).e();
            // With forced upload on, the flush ends by calling c(true); otherwise g is called.
            if (forcedUpload) {
                dd.a(w7.b()).c(true);
            } else {
                dd.a(w7.b()).g();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
