// Stand-in for the map SDK (navigation part): AMapNaviResourceProxy, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

import android.graphics.Bitmap;

public interface AMapNaviResourceProxy {
    Bitmap getResourceFromExternal(Object p0);
}
