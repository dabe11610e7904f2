// Stand-in for the map SDK (navigation part): the navigation's settings (ETA display, screen kept on).
package com.amap.api.navi;

public class NaviSetting {
    private int etaShowMode;
    private boolean screenAlwaysBright = true;

    public int getEtaShowMode() {
        return etaShowMode;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }
}
