// Stand-in for the map SDK (navigation part): AMapNaviViewListener, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onAMapNaviViewExit();
    void onBroadcastModeChanged(int p0);
    void onControlMusicVolumeModeChanged(int p0);
    void onDayAndNightModeChanged(int p0);
    void onEagleChanged(boolean p0);
    void onListenToVoiceDuringCallChanged(boolean p0);
    void onLockMap(boolean p0);
    void onMapTypeChanged(int p0);
    boolean onNaviBackClick();
    void onNaviCancel();
    void onNaviMapMode(int p0);
    void onNaviRouteHighlightChange(long p0, int p1);
    void onNaviSetting();
    void onNaviViewLoaded();
    void onNaviViewShowMode(int p0);
    void onScaleAutoChanged(boolean p0);
    void onScanViewButtonClick();
    void onStopSpeaking();
    void onStrategyChanged(int p0);
    void onViewTypeChanged(AmapPageType p0);
}
