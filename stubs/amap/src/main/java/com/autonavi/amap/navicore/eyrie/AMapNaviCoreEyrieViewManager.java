// Stand-in for the map SDK (navigation part): AMapNaviCoreEyrieViewManager, with the members the navigation code calls.
package com.autonavi.amap.navicore.eyrie;

import com.amap.api.navi.core.EyrieViewObserver;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteArrowStyle;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import com.autonavi.ae.maps.CoreTexture;
import java.util.List;

/**
 * Each method here has an empty body or returns a fixed null or false, so nothing is drawn and no
 * setting or touch is kept. The SDK's view manager draws the navigation overlay with these
 * settings.
 */
public class AMapNaviCoreEyrieViewManager {
    public AMapNaviCoreEyrieViewManager() {}
    public void activate(long p0) {}
    public void beginAnimationTask() {}
    public void deactivate() {}
    public void endAnimationTask() {}
    /**
     * This gives null for every name, so a caller never gets a custom texture from this stub.
     */
    public CoreTexture getCustomImage(String p0) { return null; }
    public boolean isClickEagleMap(float p0, float p1) { return false; }
    public void nativeDestroy() {}
    public void nativeInit(EyrieViewObserver p0, float p1, int p2, boolean p3, String p4) {}
    public void onClick(float x, float y) {}
    public void onLongPress(float p0, float p1) {}
    public void onTouchEvent(float p0, float p1, int p2) {}
    public void performTasksBeforeFrameRendering() {}
    public void setCarCompassRadius(int p0) {}
    public boolean setCommonOverlayData(String data) { return false; }
    public void setCustomCameraImage(int imageType, byte[] data, int size, float width, float height) {}
    public void setCustomRouteImage(int imageType, byte[] data, int size, float width, float height) {}
    public void setDashedLineColor(CoreRouteDashedLineColor p0) {}
    public void setDriveGuideNaviAnimation(boolean p0) {}
    public void setEaglePosition(float x, float y) {}
    public void setIsLandscapeScreen(boolean p0) {}
    public void setLineWidth(float normalWidth) {}
    public void setPagePadding(CoreMapViewPadding p0) {}
    public void setRouteArrowStyle(CoreRouteArrowStyle p0) {}
    public void setRouteGreyColor(CoreRoutePassLineColor color) {}
    public void setRouteStatusColor(List<CoreRouteTrafficStatusColor> p0) {}
    public void setScreenScale(float p0) {}
    public void setShowCamera(boolean isShowCamera) {}
    public void setShowCameraDistance(boolean isShowCameraDistance) {}
    public void setShowCar(boolean isShow) {}
    public void setShowDriveCongestion(boolean isShowDriveCongestion) {}
    public void setShowGreyAfterPass(boolean isShowGreyAfterPass) {}
    public void setShowMultiplePathBubbles(boolean isShow) {}
    public void setShowOnlyForGuide(boolean isShow) {}
    public void setShowRoute(boolean isShowRoute) {}
    public void setShowRouteAnnotation(boolean p0, boolean p1, boolean p2, boolean p3, boolean p4) {}
    public void setShowTrafficLightView(boolean isShowTrafficLightView) {}
    public void setShowTrafficLights(boolean isShowTrafficLights) {}
    public void setShowTurnArrow(boolean isShowTurnArrow) {}
    public void setShowVectorline(boolean isShow) {}
    public void setTMCRouteStatusColor(long p0, long p1, long p2, long p3, long p4, long p5) {}
    public void setTMCStyle(long p0, int p1, int p2, int p3, int p4, int p5, int p6) {}
    public void setVectorlineColor(int color) {}
    public void setVectorlineWidth(int p0) {}
    public void setWidgetCrossEffective(boolean p0) {}
    public void setWidgetEagleMapffective(boolean p0) {}
    public void setWidgetFrame(int widgetType, int left, int top, int width, int height) {}
    public void setWidgetOverSpeedPulseEffective(boolean p0) {}
    public void setWidgetSpeedEffective(boolean p0) {}
    public void setWidgetTMCEffective(boolean p0) {}
    public void switchAutoZoomMapLevel(boolean p0) {}
    public void switchShowBackupRoute(boolean p0) {}
    public void switchShowMode(int p0) {}
    public void switchTrackingMode(int trackingMode) {}
    public void updateMapViewIsNight(boolean p0) {}
    public void updateMapViewPadding(CoreMapViewPadding p0) {}
    public void updateMapViewScreenAnchor(float p0, float p1) {}
    public void updateNaviPath() {}
    public void setShowEagleOverlay(boolean p0) {}
    public void setTMCRouteLayout(int drawMode, int layerWidth, int layerWidthOutside, int maskWidth) {}
    public void setNaviPageActive(boolean active) {}
}
