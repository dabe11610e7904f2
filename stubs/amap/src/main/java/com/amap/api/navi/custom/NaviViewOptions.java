// Stand-in for the map SDK (navigation part): NaviViewOptions: the navigation pages' settings
// (copied from AMapNaviViewOptions by the controller, applied by each page).
package com.amap.api.navi.custom;

import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.enums.MapStyle;

public class NaviViewOptions {
        public boolean autoChangeZoom;
    public int broadcastMode;
    public boolean compassEnabled;
    public int controlMusicVolumeMode;
    public boolean eagleAvailable;
    public boolean eagleMapVisible;
    public boolean laneInfoShow;
    public boolean listenToVoiceDuringCall;
    public MapStyle mapStyle;
    public int naviMode;
    public AmapNaviType naviType;
    public boolean practiceMode;
    public boolean routeListButtonShow;
    public int routeStrategy;
    public boolean secondActionVisible;
    public boolean settingMenuEnabled;
    public boolean showNaviPopTips;
    public boolean showRouteStrategyPreferencePanel;
    public boolean showSettingsPanel;
    public boolean trafficLayerEnabled;
    public boolean trafficLine;
    public boolean voiceAssistEnabled;
}
