// Stand-in for the map SDK (navigation part): AMapNaviViewListener, with the members the navigation code calls.
package com.amap.api.navi;

/**
 * Only signatures here; each reaction to the view's buttons and mode switches comes from the
 * implementer.
 */
public interface AMapNaviViewListener {
    void onAMapNaviViewExit();
    void onBroadcastModeChanged(int i);
    void onControlMusicVolumeModeChanged(int i);
    void onDayAndNightModeChanged(int style);
    void onEagleChanged(boolean on);
    void onListenToVoiceDuringCallChanged(boolean on);
    void onLockMap(boolean p0);
    void onMapTypeChanged(int p0);
    boolean onNaviBackClick();
    void onNaviCancel();
    void onNaviMapMode(int p0);
    void onNaviRouteHighlightChange(long pathId, int type);
    void onNaviSetting();
    void onNaviViewLoaded();
    void onNaviViewShowMode(int p0);
    void onScaleAutoChanged(boolean on);
    void onScanViewButtonClick();
    void onStopSpeaking();
    void onStrategyChanged(int strategy);
    void onViewTypeChanged(AmapPageType p0);
}
