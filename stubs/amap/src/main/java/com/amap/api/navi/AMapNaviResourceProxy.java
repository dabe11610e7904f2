// Stand-in for the map SDK (navigation part): the host's supplier of images the navigation map asks for by URL.
package com.amap.api.navi;

import android.graphics.Bitmap;

public interface AMapNaviResourceProxy {
    Bitmap getResourceFromExternal(String url);
}
