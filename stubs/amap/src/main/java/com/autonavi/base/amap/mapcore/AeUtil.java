// Stand-in for the map SDK (navigation part): AeUtil, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.base.amap.mapcore;

import android.content.Context;

public class AeUtil {
    public static Object initResource(Context p0) { return null; }
}
