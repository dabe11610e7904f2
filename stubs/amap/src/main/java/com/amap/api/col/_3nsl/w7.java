// Stand-in for the map SDK (navigation part): the SDK's utility hub (dp to px, error report, host
// activity, paths, distances, text of times, app context).
package com.amap.api.col._3nsl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.Log;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviAppLangOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;

import java.io.File;

public class w7 {
    /** Log level mask and record storage of the engine log. */
    public static int d = 0;
    public static int e = 0;
    /** Path of the voice package, "" for the built-in one. */
    public static String i = "";
    /** Whether a special voice package is used. */
    public static boolean j;

    private static Context appContext;
    /** Activities showing the SDK's busy state (b(Activity) on, a(Activity) off). */
    static Activity busy;

    public static int a(Context context, int dp) {
        if (context == null) {
            return dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The host activity of the context (through wrappers), and remembers the app context. */
    public static Activity a(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        }
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }

    /** The app context the SDK was last given. */
    public static Context b() {
        return appContext;
    }

    /** Whether the screen is laid out right to left. */
    public static boolean c() {
        return appContext != null
                && appContext.getResources().getConfiguration().getLayoutDirection() == Configuration.SCREENLAYOUT_LAYOUTDIR_RTL;
    }

    public static void a(Throwable t, String cls, String method) {
        Log.w("AMapNavi", cls + "." + method, t);
    }

    public static void a(Exception e, String cls, String method) {
        a((Throwable) e, cls, method);
    }

    public static void a(AMapException e, String cls, String method) {
        a((Throwable) e, cls, method);
    }

    /** A directory of the SDK under the app's files. */
    public static String a(Context context, String name) {
        File dir = new File(context.getFilesDir(), "amapnavi" + File.separator + name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The touch reaches the map; the SDK only notes the user's interaction here. */
    public static void a(Activity activity, AMap map, MotionEvent event) {
    }

    /** Ends the busy state of the activity. */
    public static void a(Activity activity) {
        if (busy == activity) {
            busy = null;
        }
    }

    /** Starts the busy state of the activity (a route is being calculated). */
    public static void b(Activity activity) {
        busy = activity;
    }

    /** Great-circle distance in metres. */
    public static float a(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return -1;
        }
        double lat1 = Math.toRadians(from.getLatitude()), lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    public static LatLng a(NaviLatLng point, boolean checked) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static boolean a(NaviLatLng point) {
        return point != null && Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180
                && !(point.getLatitude() == 0 && point.getLongitude() == 0);
    }

    /** A POI that can be routed to: it has coordinates or a POI id. */
    public static boolean a(NaviPoi poi) {
        return poi != null && (poi.getCoordinate() != null || (poi.getPoiId() != null && poi.getPoiId().length() > 0));
    }

    public static AMapNaviAppLangOptions a() {
        return null;
    }

    /** Time in seconds as text, e.g. "1h5min" or "12min". */
    public static String d(int seconds) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "min";
        }
        return minutes / 60 + "h" + (minutes % 60 == 0 ? "" : minutes % 60 + "min");
    }
}
