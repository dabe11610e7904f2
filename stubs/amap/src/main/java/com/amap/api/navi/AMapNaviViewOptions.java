// Stand-in for the map SDK (navigation part): AMapNaviViewOptions, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.RouteOverlayOptions;

public class AMapNaviViewOptions {
    public AMapNaviViewOptions() {}
    public AmapNaviType getAMapNaviType() { return null; }
    public Bitmap getCarBitmap() { return null; }
    public String getCustomMapStylePath() { return null; }
    public Bitmap getEndMarker() { return null; }
    public Rect getEyrieCrossLandscape() { return null; }
    public Rect getEyrieCrossVertical() { return null; }
    public Bitmap getFourCornersBitmap() { return null; }
    public Object getLeaderLineColor() { return null; }
    public Object getLineWidth() { return null; }
    public Object getLockMapDelayed() { return null; }
    public int getMapCenter_X() { return 0; }
    public int getMapCenter_Y() { return 0; }
    public MapStyle getMapStyle() { return null; }
    public String getMaxAutoZoom() { return null; }
    public String getMinAutoZoom() { return null; }
    public Bitmap getMonitorMarker() { return null; }
    public Object getNaviMode() { return null; }
    public RouteOverlayOptions getRouteOverlayOptions() { return null; }
    public int getRouteStrategy() { return 0; }
    public Bitmap getStartMarker() { return null; }
    public int getTilt() { return 0; }
    public Object getVoiceAssistSettings() { return null; }
    public Bitmap getWayMarker() { return null; }
    public int getZoom() { return 0; }
    public Object isAfterRouteAutoGray() { return null; }
    public boolean isAutoChangeZoom() { return false; }
    public boolean isAutoDrawRoute() { return false; }
    public boolean isAutoLockCar() { return false; }
    public Object isCompassEnabled() { return null; }
    public boolean isDrawBackUpOverlay() { return false; }
    public boolean isEagleMapVisible() { return false; }
    public boolean isEyrieCrossDisplay() { return false; }
    public Object isLaneInfoShow() { return null; }
    public boolean isLayoutVisible() { return false; }
    public boolean isLeaderLineEnabled() { return false; }
    public boolean isNaviArrowVisible() { return false; }
    public boolean isRestrictAreaInfoStatus() { return false; }
    public Object isRouteListButtonShow() { return null; }
    public Object isSecondActionVisible() { return null; }
    public Object isSettingMenuEnabled() { return null; }
    public boolean isShowCameOnRoute() { return false; }
    public boolean isShowCameraDistance() { return false; }
    public Object isShowNaviPopTips() { return null; }
    public Object isShowRouteStrategyPreferencePanel() { return null; }
    public Object isShowSettingsPanel() { return null; }
    public boolean isTrafficBarEnabled() { return false; }
    public Object isTrafficLayerEnabled() { return null; }
    public Object isTrafficLine() { return null; }
    public Object isWidgetOverSpeedPulseEffective() { return null; }
    public void setAutoChangeZoom(boolean p0) {}
    public void setTilt(int p0) {}
    public void setTrafficLine(boolean p0) {}
    public void setZoom(int p0) {}

    public static class VoiceAssistSettings {
        public Object getControlMusicVolumeMode() { return null; }
        public boolean isEnabled() { return false; }
        public Object isListenToVoiceDuringCall() { return null; }
    }
}
