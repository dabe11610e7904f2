// Stand-in for the map SDK (navigation part): the options of the navigation view (what it shows
// and how); the defaults are those of a plain driving navigation.
package com.amap.api.navi;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.RouteOverlayOptions;

/**
 * Only tilt, zoom, autoChangeZoom and trafficLine have setters here, so every other option keeps
 * the default written below; the SDK's view options let callers set the rest too, for example
 * through setLayoutVisible or setTrafficBarEnabled.
 */
public class AMapNaviViewOptions {
    private AmapNaviType naviType = AmapNaviType.DRIVER;
    private Bitmap carBitmap;
    private String customMapStylePath;
    private Bitmap endMarker;
    private Rect eyrieCrossLandscape;
    private Rect eyrieCrossVertical;
    private Bitmap fourCornersBitmap;
    private int leaderLineColor = 0xFF3AA0FF;
    private long lockMapDelayed = 5000L;
    private double mapCenterX = 0;
    private double mapCenterY = 0;
    private MapStyle mapStyle = MapStyle.DAY;
    private float maxAutoZoom = 18;
    private float minAutoZoom = 14;
    private Bitmap monitorMarker;
    private int naviMode = 0;
    private RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
    private int routeStrategy = 0;
    private Bitmap startMarker;
    private int tilt = 35;
    private VoiceAssistSettings voiceAssistSettings = new VoiceAssistSettings();
    private Bitmap wayMarker;
    private int zoom = 16;
    private boolean afterRouteAutoGray = true;
    private boolean autoChangeZoom = true;
    private boolean autoDrawRoute = true;
    private boolean autoLockCar = true;
    private boolean compassEnabled = true;
    private boolean drawBackUpOverlay = true;
    private boolean eagleMapVisible = false;
    private boolean eyrieCrossDisplay = true;
    private boolean laneInfoShow = true;
    private boolean layoutVisible = true;
    private boolean leaderLineEnabled = false;
    private boolean naviArrowVisible = true;
    private boolean restrictAreaInfoStatus = false;
    private boolean routeListButtonShow = true;
    private boolean secondActionVisible = true;
    private boolean settingMenuEnabled = false;
    private boolean showCameraDistance = true;
    private boolean showNaviPopTips = true;
    private boolean showRouteStrategyPreferencePanel = true;
    private boolean showSettingsPanel = true;
    private boolean stopTtsWhenNaviExit = true;
    private boolean trafficBarEnabled = true;
    private boolean trafficLayerEnabled = true;
    private boolean trafficLine = true;
    private boolean widgetOverSpeedPulseEffective = true;

    public AmapNaviType getAMapNaviType() {
        return naviType;
    }

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public String getCustomMapStylePath() {
        return customMapStylePath;
    }

    public Bitmap getEndMarker() {
        return endMarker;
    }

    public Rect getEyrieCrossLandscape() {
        return eyrieCrossLandscape;
    }

    public Rect getEyrieCrossVertical() {
        return eyrieCrossVertical;
    }

    public Bitmap getFourCornersBitmap() {
        return fourCornersBitmap;
    }

    public int getLeaderLineColor() {
        return leaderLineColor;
    }

    public long getLockMapDelayed() {
        return lockMapDelayed;
    }

    public double getMapCenter_X() {
        return mapCenterX;
    }

    public double getMapCenter_Y() {
        return mapCenterY;
    }

    public MapStyle getMapStyle() {
        return mapStyle;
    }

    public float getMaxAutoZoom() {
        return maxAutoZoom;
    }

    public float getMinAutoZoom() {
        return minAutoZoom;
    }

    public Bitmap getMonitorMarker() {
        return monitorMarker;
    }

    public int getNaviMode() {
        return naviMode;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }

    public int getRouteStrategy() {
        return routeStrategy;
    }

    public Bitmap getStartMarker() {
        return startMarker;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public VoiceAssistSettings getVoiceAssistSettings() {
        return voiceAssistSettings;
    }

    public Bitmap getWayMarker() {
        return wayMarker;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public boolean isAfterRouteAutoGray() {
        return afterRouteAutoGray;
    }

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public boolean isAutoDrawRoute() {
        return autoDrawRoute;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isDrawBackUpOverlay() {
        return drawBackUpOverlay;
    }

    public boolean isEagleMapVisible() {
        return eagleMapVisible;
    }

    public boolean isEyrieCrossDisplay() {
        return eyrieCrossDisplay;
    }

    public boolean isLaneInfoShow() {
        return laneInfoShow;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public boolean isLeaderLineEnabled() {
        return leaderLineEnabled;
    }

    public boolean isNaviArrowVisible() {
        return naviArrowVisible;
    }

    public boolean isRestrictAreaInfoStatus() {
        return restrictAreaInfoStatus;
    }

    public boolean isRouteListButtonShow() {
        return routeListButtonShow;
    }

    public boolean isSecondActionVisible() {
        return secondActionVisible;
    }

    public boolean isSettingMenuEnabled() {
        return settingMenuEnabled;
    }

    public boolean isShowCameraDistance() {
        return showCameraDistance;
    }

    public boolean isShowNaviPopTips() {
        return showNaviPopTips;
    }

    public boolean isShowRouteStrategyPreferencePanel() {
        return showRouteStrategyPreferencePanel;
    }

    public boolean isShowSettingsPanel() {
        return showSettingsPanel;
    }

    public boolean isStopTtsWhenNaviExit() {
        return stopTtsWhenNaviExit;
    }

    public boolean isTrafficBarEnabled() {
        return trafficBarEnabled;
    }

    public boolean isTrafficLayerEnabled() {
        return trafficLayerEnabled;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public boolean isWidgetOverSpeedPulseEffective() {
        return widgetOverSpeedPulseEffective;
    }

    /** The voice settings of the navigation. */
    public static class VoiceAssistSettings {
        private boolean enabled = true;
        private int controlMusicVolumeMode;
        private boolean listenToVoiceDuringCall;

        public boolean isEnabled() {
            return enabled;
        }

        public int getControlMusicVolumeMode() {
            return controlMusicVolumeMode;
        }

        public boolean isListenToVoiceDuringCall() {
            return listenToVoiceDuringCall;
        }
    }
}
