// Stand-in for the map SDK (navigation part): AMapNaviCoreEyrieViewManager, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.navicore.eyrie;

import com.amap.api.navi.core.EyrieViewObserver;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteArrowStyle;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import com.autonavi.ae.maps.CoreTexture;
import java.util.List;

public class AMapNaviCoreEyrieViewManager {
    public AMapNaviCoreEyrieViewManager() {}
    public void activate(long p0) {}
    public void beginAnimationTask() {}
    public void deactivate() {}
    public void endAnimationTask() {}
    public CoreTexture getCustomImage(String p0) { return null; }
    public boolean isClickEagleMap(float p0, float p1) { return false; }
    public void nativeDestroy() {}
    public void nativeInit(EyrieViewObserver p0, float p1, int p2, boolean p3, String p4) {}
    public void onClick(float p0, float p1) {}
    public void onLongPress(float p0, float p1) {}
    public void onTouchEvent(float p0, float p1, int p2) {}
    public void performTasksBeforeFrameRendering() {}
    public void setCarCompassRadius(int p0) {}
    public boolean setCommonOverlayData(String p0) { return false; }
    public void setCustomCameraImage(int p0, byte[] p1, int p2, float p3, float p4) {}
    public void setCustomRouteImage(int p0, byte[] p1, int p2, float p3, float p4) {}
    public void setDashedLineColor(CoreRouteDashedLineColor p0) {}
    public void setDriveGuideNaviAnimation(boolean p0) {}
    public void setEaglePosition(float p0, float p1) {}
    public void setIsLandscapeScreen(boolean p0) {}
    public void setLineWidth(float p0) {}
    public void setPagePadding(CoreMapViewPadding p0) {}
    public void setRouteArrowStyle(CoreRouteArrowStyle p0) {}
    public void setRouteGreyColor(CoreRoutePassLineColor p0) {}
    public void setRouteStatusColor(List<CoreRouteTrafficStatusColor> p0) {}
    public void setScreenScale(float p0) {}
    public void setShowCamera(boolean p0) {}
    public void setShowCameraDistance(boolean p0) {}
    public void setShowCar(boolean p0) {}
    public void setShowDriveCongestion(boolean p0) {}
    public void setShowGreyAfterPass(boolean p0) {}
    public void setShowMultiplePathBubbles(boolean p0) {}
    public void setShowOnlyForGuide(boolean p0) {}
    public void setShowRoute(boolean p0) {}
    public void setShowRouteAnnotation(boolean p0, boolean p1, boolean p2, boolean p3, boolean p4) {}
    public void setShowTrafficLightView(boolean p0) {}
    public void setShowTrafficLights(boolean p0) {}
    public void setShowTurnArrow(boolean p0) {}
    public void setShowVectorline(boolean p0) {}
    public void setTMCRouteStatusColor(long p0, long p1, long p2, long p3, long p4, long p5) {}
    public void setTMCStyle(long p0, int p1, int p2, int p3, int p4, int p5, int p6) {}
    public void setVectorlineColor(int p0) {}
    public void setVectorlineWidth(int p0) {}
    public void setWidgetCrossEffective(boolean p0) {}
    public void setWidgetEagleMapffective(boolean p0) {}
    public void setWidgetFrame(int p0, int p1, int p2, int p3, int p4) {}
    public void setWidgetOverSpeedPulseEffective(boolean p0) {}
    public void setWidgetSpeedEffective(boolean p0) {}
    public void setWidgetTMCEffective(boolean p0) {}
    public void switchAutoZoomMapLevel(boolean p0) {}
    public void switchShowBackupRoute(boolean p0) {}
    public void switchShowMode(int p0) {}
    public void switchTrackingMode(int p0) {}
    public void updateMapViewIsNight(boolean p0) {}
    public void updateMapViewPadding(CoreMapViewPadding p0) {}
    public void updateMapViewScreenAnchor(float p0, float p1) {}
    public void updateNaviPath() {}
    public void setShowEagleOverlay(boolean p0) {}
    public void setTMCRouteLayout(int p0, int p1, int p2, int p3) {}
    public void setNaviPageActive(boolean p0) {}
}
