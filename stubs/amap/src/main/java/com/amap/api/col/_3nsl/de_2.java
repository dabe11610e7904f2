// Stand-in for the map SDK (navigation part): error reporter of the SDK (logs them; no upload).
package com.amap.api.col._3nsl;

import android.content.Context;
import android.util.Log;

public class de_2 {
    public static void a(Throwable t, String cls, String method) {
        Log.w("AMapNavi", cls + "." + method, t);
    }

    public static void a(Exception e, String cls, String method) {
        a((Throwable) e, cls, method);
    }

    /** A server error of the engine's requests: url path, gsid, csid and the info code. */
    public static void a(Context context, String urlPath, String extra, String gsid, String csid, int infoCode) {
        Log.w("AMapNavi", "server error " + infoCode + " at " + urlPath + " gsid=" + gsid + " csid=" + csid);
    }
}
