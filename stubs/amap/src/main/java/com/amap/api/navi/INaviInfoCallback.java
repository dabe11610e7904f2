// Stand-in for the map SDK's INaviInfoCallback: the app's hook into the navigation pages
// (the app passes none).
package com.amap.api.navi;

public interface INaviInfoCallback {
    /** The navigation pages were left (used by the navigation pages: map SDK, navigation part). */
    void onExitPage(int type);
}
