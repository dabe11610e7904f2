// Stand-in for the map SDK's AmapPageType: which navigation page opens first.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI,
    /** Used by the navigation pages (map SDK, navigation part). */
    ROUTE
}
