// Stand-in for the map SDK's AmapNaviType: what the navigation pages guide.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER,
    /** Used by the navigation pages (map SDK, navigation part). */
    MOTORCYCLE
}
