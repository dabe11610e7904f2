/*
 * Drives a navigation screen built from a FrameLayout that holds a base map view (eyrieView) at
 * child index 0 and at most one page view at index 1, which is a guidance page, a route-selection
 * page or a search page. It receives navigation-engine events as a SimpleNaviListener,
 * location-client fixes, time-change ticks and parallel-road status, and passes each on to the
 * visible page, to the lazily registered external widgets in LazyViewHolder and to the external
 * AMapNaviViewListener. Pages are tracked as PageEntry records in an eight-slot array; switchPage
 * swaps the page view, starts or stops location updates and voice, sets the screen orientation and
 * reconfigures the map overlays through applyPageLayout. Callers are expected to run the
 * constructor, then onCreate, then onResume, with setViewOptions allowed before or after, and to
 * end with onPause and onDestroy. A static reference count shared by every instance decides when
 * the shared location manager is released.
 */
package com.amap.api.navi.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.amap.api.col._3nsl.a8;
import com.amap.api.col._3nsl.ad;
import com.amap.api.col._3nsl.h6;
import com.amap.api.col._3nsl.s7;
import com.amap.api.col._3nsl.u7;
import com.amap.api.col._3nsl.w7;
import com.amap.api.col._3nsl.y6;
import com.amap.api.col._3nsl.y7;
import com.amap.api.col._3nsl.z7;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.R;
import com.amap.api.navi.SimpleNaviListener;
import com.amap.api.navi.core.AMapNaviSupport;
import com.amap.api.navi.core.inner.AMapNaviSupportLink;
import com.amap.api.navi.enums.AMapNaviMpidRestoreType;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.InvokerType;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCalRouteOptions;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviMpidRestoreOption;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.statusbar.TimeChangeBroadcastReceiver;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four listener interfaces so one object receives engine, location, time-tick and
 * parallel-road callbacks; the dispatcher built in the constructor wraps this controller and is
 * handed to every page and to the lazy view holder it creates, so their user actions come back
 * into the public methods below.
 */
public class AMapNaviViewController extends SimpleNaviListener implements NaviViewCallback, AMapLocationListener, TimeChangeBroadcastReceiver.OnTimeChangeCallBack, ParallelRoadListener {

    private static final String TAG = "AMapNaviViewController";
    /**
     * Static, so every controller sees the same value; it is loaded under the key "key_city_code"
     * when a controller is built and rewritten by onLocationChanged only when a fix reports a
     * non-empty code that differs from the current one.
     */
    public static String cityCode;
    /**
     * Resolved once when the class loads; onLocationChanged gives every new location POI this
     * name, and calculateRoute compares the start POI's name against it to decide whether to leave
     * the start point out of a drive route.
     */
    public static final String myLocationName = com.amap.api.navi.core.n.a(R.string.O105487_27);
    /**
     * Fractions of the map view's width and height used by updateMapAnchor when no custom map
     * centre is set; they are public, static and mutable, so a change affects every controller
     * from its next anchor update on.
     */
    public static double defaultAnchorX = 0.5; // 横向默认锚点
    public static double defaultAnchorY = 0.75; // 纵向默认锚点
    // AMapNavi 引用计数
    private static volatile int naviReferenceCount = 0;

    /**
     * Starts non-null so the getters below can read options before any caller supplies them;
     * setViewOptions replaces the whole object only when given a non-null value.
     */
    AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    /**
     * Sent as the strategy in AMapNaviCalRouteOptions by calculateRoute and copied into
     * viewSettings; setViewOptions reloads it from the options, and onStrategyChanged overwrites
     * it from the UI.
     */
    private int routeStrategy = 10; // 算路策略
    /**
     * 缓存 PageEntry 的栈
     */
    PageEntry[] viewStack = new PageEntry[8];
    /**
     * Mirror of the option values that pages and lazy views read through applySettings; UI-driven
     * changes such as traffic, broadcast mode, strategy and eagle visibility write here directly,
     * and syncSettingsFromOptions refills it from viewOptions.
     */
    NaviViewOptions viewSettings = new NaviViewOptions();
    /**
     * Built once in the constructor around this controller and passed to each page and to the lazy
     * view holder; onDestroy detaches it from the pages before destroying them.
     */
    NaviEventDispatcher dispatcher;
    /**
     * Makes pushInitialPage run at most once; checkViewOptions clears it when the layout is hidden
     * so a later switch back to a visible layout can push the first page again.
     */
    private boolean initialPagePushed = false;
    /**
     * Arguments given to onCreate, kept so checkViewOptions can push the first page later with the
     * same bundle when the layout becomes visible after creation.
     */
    private Bundle savedBundle;
    // 横屏状态
    private boolean landscape = false;
    /**
     * Set once by onMapLoaded; onCalculateRouteSuccess checks it to decide whether to draw the
     * route at once or to set needUpdateNaviPath and leave drawing to onMapLoaded.
     */
    protected boolean mapLoaded = false; // 地图是否加载完成

    /**
     * Every step runs inside one try block, so an exception part-way leaves the later fields,
     * eyrieView among them, unset; the location client is configured here but only started when
     * switchPage shows a non-guidance page.
     */
    public AMapNaviViewController(FrameLayout container) {
        try {
            // When the container's context is a y7, its base context is stored instead, and that
            // stored context is the one later handed to the location client, the navi singleton,
            // resources and the map view.
            if (container.getContext() instanceof y7) {
                this.context = ((y7) container.getContext()).getBaseContext();
            } else {
                this.context = container.getContext();
            }
            this.containerView = container;
            a8.b(this.context);
            logCarPos("constructor " + describeThread()
                    + ", rootContext=" + describeContext(container.getContext())
                    + ", baseContext=" + describeContext(this.context)
                    + ", " + describeView("mainView", this.containerView));
            // Captured once here; calculateRoute branches on this cached value, whereas
            // isEagleAvailable asks the navi instance again each time.
            engineType = getNavi().getEngineType();
            // Loads the static city code saved from an earlier fix; onLocationChanged writes it
            // back under the same key when it changes.
            cityCode = y6.b(this.context, "key_city_code", null);
            dispatcher = new NaviEventDispatcher(this);
            // Must run before the listener registrations below so the client exists by the time
            // onCreate and switchPage use it; the client reports to this object's
            // onLocationChanged.
            initLocationClient();
            // Registers this controller for engine and parallel-road events; onDestroy removes
            // both registrations, so a controller that is never destroyed stays registered.
            getNavi().addAMapNaviListener(this);
            getNavi().addParallelRoadListener(this);
            // The map view calls back into this controller; it is attached to the container at
            // index 0 only in onCreate, below any page view added at index 1.
            this.eyrieView = new NaviEyrieView(this.context, this);
            this.eyrieView.getMap().setUseForNavi(true);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "<init>");
        }
    }


    /**
     * Reuses an existing client but builds a fresh option set each call: a 4000 ms HTTP timeout,
     * high-accuracy mode and a 2000 ms interval between fixes, with this controller as the
     * listener.
     */
    private void initLocationClient() {
        try {
            if (this.locationClient == null) {
                this.locationClient = new AMapLocationClient(this.context);
            }
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setHttpTimeOut(4000);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            this.locationClient.setLocationOption(mLocationOption);
            this.locationClient.setLocationListener(this);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "initLocationSDK");
        }
    }


    /**
     * Called by setViewOptions after viewOptions is replaced and before applyOverlayOptions and
     * checkViewOptions; it copies option values into viewSettings, pushes some voice settings
     * straight to the navi instance and then lets the current page and the lazy views re-read
     * viewSettings.
     */
    private void syncSettingsFromOptions() {
        if (viewSettings == null) {
            viewSettings = new NaviViewOptions();
        }
        if (this.viewOptions != null) {
            // 路线策略选择面板
            viewSettings.showRouteStrategyPreferencePanel = this.viewOptions.isShowRouteStrategyPreferencePanel();
            // 主菜单视图
            viewSettings.settingMenuEnabled = this.viewOptions.isSettingMenuEnabled();
            // 设置面板视图
            viewSettings.showSettingsPanel = this.viewOptions.isShowSettingsPanel();
            // 路线list列表按钮
            viewSettings.routeListButtonShow = this.viewOptions.isRouteListButtonShow();

            viewSettings.trafficLayerEnabled = this.viewOptions.isTrafficLayerEnabled();

            //播报模式
            int broadcastMode = getNavi().getBroadcastMode();
            // practiceMode is only set to true here when the mode is 3; this method never clears
            // it, so an earlier true value stays when the mode later differs.
            if (broadcastMode == 3) { // 练习模式
                viewSettings.practiceMode = true;
            }

            viewSettings.broadcastMode = broadcastMode;

            AMapNaviViewOptions.VoiceAssistSettings voiceAssistSettings = this.viewOptions.getVoiceAssistSettings();
            if (voiceAssistSettings != null) {
                // 语音设置项 - 蓝牙小助手
                viewSettings.voiceAssistEnabled = voiceAssistSettings.isEnabled();
                //通话时是否继续导航
                viewSettings.listenToVoiceDuringCall = voiceAssistSettings.isListenToVoiceDuringCall();

                viewSettings.controlMusicVolumeMode = voiceAssistSettings.getControlMusicVolumeMode();//控制音乐音量模式

                // With voice assist off, the navi instance keeps its own call and music-volume
                // settings; only the viewSettings mirror takes the option values.
                if (voiceAssistSettings.isEnabled()) {
                    //开启蓝牙小助手时,需要同步的接口
                    getNavi().setListenToVoiceDuringCall(viewSettings.listenToVoiceDuringCall);//通话时是否继续导航
                    getNavi().setControlMusicVolumeMode(viewSettings.controlMusicVolumeMode);//控制音乐音量模式
                }
            }


            MapStyle mapStyle = this.viewOptions.getMapStyle();
            // A CUSTOM style is not copied, so viewSettings.mapStyle keeps its previous value and
            // checkDayAndNight keeps choosing by that value; custom styles are applied by path in
            // updateMapStyle instead.
            if (mapStyle != MapStyle.CUSTOM) {
                viewSettings.mapStyle = mapStyle;
            }
            viewSettings.trafficLine = this.viewOptions.isTrafficLine();

            // 鹰眼视图
            viewSettings.eagleAvailable = isEagleAvailable();
            //鹰眼地图开关
            viewSettings.eagleMapVisible = isEagleAvailable() && viewOptions.isEagleMapVisible();
            // 限行弹窗
            viewSettings.showNaviPopTips = this.viewOptions.isShowNaviPopTips();
            // routeStrategy was already reloaded from the options by setViewOptions before this
            // method runs, so the route page sees the option's strategy.
            viewSettings.routeStrategy = routeStrategy;
            viewSettings.compassEnabled = this.viewOptions.isCompassEnabled();
            viewSettings.secondActionVisible = this.viewOptions.isSecondActionVisible();
            // 导航类型
            viewSettings.naviType = this.viewOptions.getAMapNaviType();
            // 车道线
            viewSettings.laneInfoShow = this.viewOptions.isLaneInfoShow();
            viewSettings.naviMode = this.viewOptions.getNaviMode();
            viewSettings.autoChangeZoom = this.viewOptions.isAutoChangeZoom();
            // setNaviMode returns early when the mode equals the current naviMode, so tracking
            // mode, anchor and listener callback only change when the option actually differs; it
            // also rewrites viewSettings.naviMode with the same value.
            setNaviMode(viewSettings.naviMode);
        }

        // Pushes the refreshed settings to whatever page getCurrentPage reports; when the layout
        // is hidden or no page is on the stack this is null and only the lazy views are updated.
        BaseNaviView currentPage = this.getCurrentPage();
        if (currentPage != null) {
            currentPage.applySettings(viewSettings);
        }

        if (lazyViews != null) {
            lazyViews.applySettings(viewSettings);
        }

    }

    /**
     * 停止导航 / 导航结束
     */
    private void handleArriveEnd() {
        // Shared end handler for both onArriveDestination and onEndEmulatorNavi; onStartNavi
        // clears the arrived flag again when a new run begins.
        try {
            arrived = true;
            // Turns off the guidance-only map extras: turn arrow, camera icons and distances,
            // related overlays and the over-speed pulse; applyPageLayout turns them back on for
            // the next guidance page.
            if (eyrieView != null) {
                eyrieView.setShowTurnArrow(false);
                eyrieView.setShowCamera(false);
                eyrieView.setShowCameraDistance(false);
                eyrieView.setOverlayVisible(false);
                // 关闭超速脉冲效果
                eyrieView.setOverSpeedPulseEffective(false);
            }

            // 通知当前视图
            if (getCurrentPage() != null) {
                getCurrentPage().onArriveEnd();
            }

            // 通知懒加载视图
            if (lazyViews != null) {
                lazyViews.setArrived(true);
            }

        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onArriveEnd");
        }
    }

    /**
     * 应用通过 AMapNaviViewOptions 设置的地图覆盖物（车标、起终点、电子眼、路线等）展示风格。
     */
    private void applyOverlayOptions() {
        // Without a map view nothing is applied, and the options only reach the map on a later
        // setViewOptions call.
        if (this.eyrieView == null) {
            return;
        }
        // 是否自动在地图上绘制路线
        eyrieView.setShowRoute(viewOptions.isAutoDrawRoute());

        // Marker 图标自定义 (起点、终点、途经点)
        Bitmap startMarker = viewOptions.getStartMarker();
        // Start, end, car and four-corner images go through typed setters, while way-point and
        // camera images are handed over as raw pixel arrays below.
        if (startMarker != null) {
            this.eyrieView.setCustomImageType0(startMarker);
        }

        Bitmap endMarker = viewOptions.getEndMarker();
        if (endMarker != null) {
            this.eyrieView.setCustomImageType1(endMarker);
        }

        Bitmap wayMarker = viewOptions.getWayMarker();
        if (wayMarker != null) {
            // Copies the bitmap's pixels into a heap buffer of exactly getByteCount bytes, in the
            // bitmap's own pixel format, and passes the backing array with its length and
            // dimensions; for a 40x40 ARGB_8888 image that is 6400 bytes.
            int byteCount = wayMarker.getByteCount();
            ByteBuffer buffer = ByteBuffer.allocate(byteCount);
            wayMarker.copyPixelsToBuffer(buffer);
            this.eyrieView.setCustomRouteImage(2, buffer.array(), byteCount, wayMarker.getWidth(), wayMarker.getHeight());
        }

        // 车标
        Bitmap carBitmap = viewOptions.getCarBitmap();
        if (carBitmap != null) {
            this.eyrieView.setCustomImageType3(carBitmap);
        }
        //4角偏航图标需要与carBitmap同时设置
        Bitmap fourCornersBitmap = viewOptions.getFourCornersBitmap();
        if (fourCornersBitmap != null) {
            this.eyrieView.setCustomImageType4(fourCornersBitmap);
        }

        // 电子眼
        Bitmap monitorMarker = viewOptions.getMonitorMarker();
        if (monitorMarker != null) {
            int byteCount = monitorMarker.getByteCount();
            ByteBuffer buffer = ByteBuffer.allocate(byteCount);
            monitorMarker.copyPixelsToBuffer(buffer);
            byte[] pixels = buffer.array();
            // 电子眼各纹理 id 使用同一张图
            for (int textureId = 110986; textureId <= 110996; textureId++) {
                this.eyrieView.setCustomCameraImage(textureId, pixels, byteCount, monitorMarker.getWidth(), monitorMarker.getHeight());
            }
        }

        // 导航到终点后，是否自动将未走过的路线置灰
        this.eyrieView.setShowGreyAfterPass(viewOptions.isAfterRouteAutoGray());

        // 路线覆盖物参数
        RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
        if (routeOverlayOptions != null) {
            // 设置路线纹理宽度
            if (routeOverlayOptions.getLineWidth() > 0) {
                this.eyrieView.setLineWidth(this.viewOptions.getRouteOverlayOptions().getLineWidth());
            }

            //路线交通状态纹理，路线上的箭头
            Bitmap arrowOnTrafficRoute = routeOverlayOptions.getArrowOnTrafficRoute();
            if (arrowOnTrafficRoute != null) {
                this.eyrieView.setCustomImageType5(arrowOnTrafficRoute);
            }

            //设置路线箭头颜色
            this.eyrieView.setArrowSurfaceColor(routeOverlayOptions.getArrowColor());//箭头的中心颜色
            this.eyrieView.setArrowWallColor(routeOverlayOptions.getArrowSideColor());//箭头的侧面颜色

            // 3D箭头
            this.eyrieView.setArrowStyle3d(routeOverlayOptions.isTurnArrowIs3D(), 0.0f);

            // 虚线颜色设置
            CoreRouteDashedLineColor dashedLineColor = routeOverlayOptions.getDashedLineColor();
            if (dashedLineColor != null) {
                this.eyrieView.setDashedColor(dashedLineColor);
            }
            CoreRoutePassLineColor routeGreyColor = routeOverlayOptions.getRouteGreyColor();
            if (routeGreyColor != null) {
                this.eyrieView.setRouteGreyColor(routeGreyColor);
            }

            // 设置路线上的交通状态颜色
            List<CoreRouteTrafficStatusColor> routeStatusColor = routeOverlayOptions.getRouteStatusColor();
            // A null or empty list keeps the map's current traffic colours.
            if (routeStatusColor != null && !routeStatusColor.isEmpty()) {
                this.eyrieView.setRouteStatusColors(routeStatusColor);
            }

            // 偏航辅助线颜色
            this.eyrieView.setVectorlineColor(viewOptions.getLeaderLineColor());
            // Traffic display follows viewOptions.isTrafficLine here, but only when
            // routeOverlayOptions is non-null; applyPageLayout sets it again from
            // viewSettings.trafficLine.
            this.eyrieView.setTrafficEnabled(viewOptions.isTrafficLine());
        }
    }


    /**
     * Looks the singleton up on every call rather than caching it; returns null when getInstance
     * throws AMapException, after passing the exception to w7.a.
     */
    private AMapNavi getNavi() {
        try {
            return AMapNavi.getInstance(this.context);
        } catch (AMapException e) {
            w7.a(e, "AMapNaviViewController", "getAMapNavi");
            return null;
        }
    }

    /**
     * Returns null when the options hide the layout or the stack is empty, so every forwarding
     * site in this class skips pages in those states; for example, after checkViewOptions hides
     * the layout, viewType is 1 but stackDepth is 0 and the result is null.
     */
    private BaseNaviView getCurrentPage() {
        if (!this.viewOptions.isLayoutVisible() || this.stackDepth <= 0) {
            return null;
        }
        switch (viewType) {
            case 1:
                return naviPage;
            case 2:
                return routePage;
            case 3:
                return searchPage;
            default:
                return null;
        }
    }

    /**
     * One stack record: the page type using the same 1 to 3 codes as viewType and the bundle to
     * give that page when it is shown; backView overwrites the bundle of the entry it returns to.
     */
    private class PageEntry {
        public int viewType;
        public Bundle bundle;

        PageEntry(int vt, Bundle bd) {
            viewType = vt;
            bundle = bd;
        }
    }

    /**
     * Exposes the page type code so callers can tell guidance (1), route selection (2) and search
     * (3) apart; 0 means no page has been shown yet.
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * The base context resolved in the constructor, used for location, resources, navi lookups and
     * page construction.
     */
    private Context context;
    private FrameLayout containerView;
    private NaviView naviPage;
    /**
     * Holds widgets supplied from outside through the setLazy methods; created once in onCreate,
     * so those setters drop their argument when called before onCreate.
     */
    private LazyViewHolder lazyViews;
    private NaviRouteSelectView routePage;
    private SearchPage searchPage;
    /**
     * Orientation the host activity requested when onCreate ran; switchPage restores it when the
     * guidance page is shown, unless it equals Integer.MAX_VALUE.
     */
    private int defaultOrientation; // 默认方向

    private int viewType = 0; // 类型 0：无效  1：导航页  2：规划页  3：搜索页

    /**
     * Set by onCreate from its argument and by switchPage to NAVI or ROUTE; pushInitialPage reads
     * it to pick the first page, and onNaviCancel only forwards while it is NAVI.
     */
    private AmapPageType pageType = AmapPageType.NAVI; // 页面类型
    private int naviMode = 0; // 导航视角
    private boolean arrived = false; // 是否已到达终点
    private int engineType; // 引擎类型
    private boolean crossImageVisible = false; // 路口放大图展示状态，true 展示状态 false 隐藏状态
    /**
     * Current anchor fractions, recomputed by updateMapAnchor and read by getMapAnchorX and
     * getMapAnchorY and by the diagnostic logs.
     */
    private double mapAnchorX = defaultAnchorX;
    private double mapAnchorY = defaultAnchorY;
    /**
     * Together with lastUpdateTime this throttles logging in onLocationChange: every update
     * increments the count, and lastUpdateTime holds the time of the last logged update.
     */
    private int updateCount;
    private long lastUpdateTime;

    private NaviEyrieView eyrieView; // 鹰眼地图
    private h6 naviPoiHolder = new h6(); // 起终点poi数据
    /**
     * Volatile because it is read in checkViewOptions; checkViewOptions does nothing while this is
     * false, so options set before onResume take effect on resume.
     */
    private volatile boolean resumed = false; // 屏幕是否可见

    private AMapLocationClient locationClient; // 定位客户端
    /**
     * 是否已销毁
     */
    private volatile boolean destroyed = false;

    /**
     * Reports whether the current run has reached its end; set by handleArriveEnd and cleared by
     * onStartNavi.
     */
    public boolean isArrived() {
        return this.arrived;
    }

    /**
     * Recreates default options when the field is null, so this getter never fails on a missing
     * options object.
     */
    public boolean isAutoChangeZoom() {
        if (this.viewOptions == null) {
            this.viewOptions = new AMapNaviViewOptions();
        }

        return this.viewOptions.isAutoChangeZoom();
    }

    // 视图宽高
    private int viewWidth;
    /**
     * Size of the map view in pixels, updated by onLayout only when it changes; zero before the
     * first layout, and passed to setEyrieCrossDisplay and setMapViewPadding.
     */
    private int viewHeight;

    /**
     * Counts as landscape when the host activity requests orientation 0, Android's
     * SCREEN_ORIENTATION_LANDSCAPE, or when the configuration reports 2, ORIENTATION_LANDSCAPE;
     * either one alone is enough, so an activity asking for landscape while still laid out in
     * portrait already returns true.
     */
    public boolean isLandscape() {
        try {
            if (this.hostActivity != null && this.hostActivity.getRequestedOrientation() == 0) return true;
            if (this.context != null && this.context.getResources().getConfiguration().orientation == 2)
                return true;
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "isOrientationLandscape");
        }
        return false;
    }

    /**
     * Reads the map view's own showMode rather than this controller's field, so the answer follows
     * applyPageLayout and map callbacks, which can set the map to 2 without touching the field.
     */
    public boolean isRouteOverview() {
        try {
            if (this.eyrieView != null) {
                return eyrieView.showMode == 2;
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "isRouteOverviewNow");
        }
        return false;
    }

    public boolean isCrossImageVisible() {
        return crossImageVisible;
    }

    /**
     * Forwards the overview button tap to the external listener only; the mode itself is changed
     * elsewhere, as in onOverviewCheckChanged.
     */
    public void onScanViewButtonClick() {
        if (viewListener != null) {
            viewListener.onScanViewButtonClick();
        }
    }

    /**
     * Returns true when the screen should be treated as exited: on an empty stack, when the top
     * page asks to leave but there is nothing beneath it, or when an exception occurs; it returns
     * false after a successful pop and whenever the top page keeps the back press.
     */
    public boolean onBackPressed() {
        try {
            if (stackDepth <= 0) { // 当前没有可响应的页面，直接退出
                if (viewListener != null) viewListener.onAMapNaviViewExit();
                return true;
            }

            // 通知当前页面返回事件（页面返回 true 时执行回退）
            boolean pop;
            // The top entry sits at stackDepth - 1; for a stack holding a route entry and then a
            // guidance entry, a guidance page whose handleBack returns true causes a pop back to
            // the route page and a false result.
            switch (viewStack[stackDepth - 1].viewType) {
                case 1:
                    pop = naviPage != null && naviPage.handleBack();
                    break;
                case 2:
                    pop = routePage != null && routePage.onBackPressed();
                    break;
                case 3:
                    // The search page is told about the back press but never popped from here.
                    if (searchPage != null) searchPage.onBackPressed();
                    pop = false;
                    break;
                default:
                    pop = false;
            }

            if (pop) {
                if (!backView(null)) {
                    if (viewListener != null) viewListener.onAMapNaviViewExit();
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onBackPressed");
            return true;
        }
    }

    /**
     * Refreshes the landscape flag on the map and guidance page, then recomputes padding with no
     * rectangle, so the orientation-specific default padding in setWidgetFrame applies unless the
     * options supply one; the anchor is recomputed by onLayout when the size changes.
     */
    public void onConfigurationChanged() {
        try {
            landscape = isLandscape();
            eyrieView.setLandscapeScreen(landscape);
            if (naviPage != null) {
                naviPage.setLandscape(landscape);
            }
            setWidgetFrame(null);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onConfigurationChanged");
        }
    }

    /**
     * Runs once per controller thanks to the destroyed flag; the static reference count it
     * decrements pairs with the increment in onCreate, and the shared location manager is released
     * only when the count reaches zero.
     */
    public void onDestroy() {
        try {
            if (destroyed) return;
            destroyed = true;
            naviReferenceCount--;
            if (naviReferenceCount == 0) {
                AMapNavi.releaseLocManager();
            }
            com.amap.api.navi.core.c.a("AMapNavi-AMapNaviViewOnDestroy mAMapNaviReference : " + naviReferenceCount);

            if (handler != null) {
                // Drops pending main-thread runnables, including the delayed reloadMapStyle and
                // any queued cross-image or route-highlight updates; the cross-image runnable also
                // checks destroyed itself.
                handler.removeCallbacksAndMessages(null);
            }
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(this);
                locationClient.onDestroy();
                locationClient = null;
            }

            // The location bitmap and the marker and circles built from it are released before the
            // container's children are removed.
            if (locationBitmap != null) {
                locationBitmap.recycle();
                locationBitmap = null;
            }
            if (accuracyCircle != null) {
                accuracyCircle.remove();
            }
            if (accuracyCircleOuter != null) {
                accuracyCircleOuter.remove();
            }
            if (myLocationMarker != null) {
                myLocationMarker.remove();
            }
            // Removes both the map view at index 0 and any page view at index 1 from the
            // container.
            containerView.removeAllViews();
            TimeChangeBroadcastReceiver.getInstance().removeOnTimeChangeCallBack(context, this);

            if (eyrieView != null) {
                // Passes the map's native engine id so the map view can tear down its engine
                // before the reference is dropped.
                eyrieView.destroyForEngine(eyrieView.getMap().getNativeMapEngineID());
                eyrieView = null;
            }

            if (naviPage != null) {
                // Detaches the dispatcher before destroying each page so a page being torn down
                // cannot reach this controller through it.
                naviPage.setDispatcher((NaviEventDispatcher) null);
                naviPage.destroy();
                naviPage = null;
            }

            if (routePage != null) {
                routePage.setDispatcher((NaviEventDispatcher) null);
                routePage.destroy();
                routePage = null;
            }

            if (lazyViews != null) {
                lazyViews.destroy();
                lazyViews = null;
            }

            if (this.hostActivity != null) this.hostActivity = null;
            a8.a();
            getNavi().removeAMapNaviListener(this);
            getNavi().removeParallelRoadListener(this);
            // Undoes the keep-screen-on state that setViewOptions sets from the navi settings.
            this.containerView.setKeepScreenOn(false);

        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onDestroy");
        }
    }

    /**
     * Returns whatever the external listener decides, and false when there is no listener or it
     * throws.
     */
    public boolean onNaviBackClick() {
        try {
            if (this.viewListener != null) {
                return this.viewListener.onNaviBackClick();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onNaviBackClick");
        }

        return false;
    }

    /**
     * Forwards cancel only while pageType is NAVI, so a cancel from the route page is not
     * reported.
     */
    public void onNaviCancel() {
        try {
            if (viewListener != null && pageType == AmapPageType.NAVI) {
                viewListener.onNaviCancel();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onNaviCancel");
        }
    }

    public void onNaviSetting() {
        try {
            if (viewListener != null) {
                viewListener.onNaviSetting();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onNaviSetting");
        }
    }

    /**
     * Clearing resumed makes later checkViewOptions calls return early until onResume runs again.
     */
    public final void onPause() {
        try {
            resumed = false;
            if (eyrieView != null) {
                eyrieView.pause();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onPause");
        }
    }

    /**
     * resumed is set before checkViewOptions, which would otherwise return at once; that call
     * applies the anchor, page push and map style for options set before resume.
     */
    public void onResume() {
        try {
            resumed = true;
            if (eyrieView != null) {
                eyrieView.resume();
            }
            logCarPos("controller_onResume " + describeThread()
                    + ", currentViewType=" + viewType
                    + ", " + describeOptions()
                    + ", " + describeView("mainView", containerView)
                    + ", " + describeView("eyrieView", eyrieView));
            checkViewOptions();
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onResume");
        }
    }

    /**
     * Starts the engine with the given start type, then pushes the guidance page; pushView removes
     * the current page view first, and switchPage then starts speech and hides the location
     * marker.
     */
    public void onRouteStartNaviClick(int startType) {
        try {
            if (getNavi() != null) {
                getNavi().startNavi(startType);
            }
            pushView(1, null);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onRouteStartNaviClick");
        }
    }

    /**
     * Setting broadcastMode to 3 matters later: switchPage only calls startSpeak on entering the
     * guidance page when the mode is not 3.
     */
    public void stopSpeaking() {
        try {
            viewSettings.broadcastMode = 3;
            if (getNavi() != null) {
                getNavi().stopSpeak();
            }
            if (viewListener != null) {
                viewListener.onStopSpeaking();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onStopSpeaking");
        }
    }

    /**
     * Asks the map for showMode 1 with callback; this controller's showMode field is left
     * unchanged, and the map reports the change through onMapShowModeChanged.
     */
    public void recoverLockMode() {
        try {
            logCarPos("recoverLockMode_begin " + describeShowModeChange("controller.recoverLockMode", 1));
            if (eyrieView != null) {
                eyrieView.setShowModeWithCallback(1);
            }
            logCarPos("recoverLockMode_end " + describeShowModeChange("controller.recoverLockMode", 1));
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "recoverLockMode");
        }
    }

    /**
     * Redraws the route data on the map from the engine's current paths.
     */
    public void refreshRoutePaths() {
        try {
            if (eyrieView != null) {
                eyrieView.updateNaviPath();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "refreshRoutePaths");
        }
    }

    /**
     * Skips a missing fix, a failed fix (error code not 0) and any fix with a latitude or
     * longitude of exactly 0.0; otherwise it creates or moves the location marker and animates the
     * camera to that point at zoom 15.
     */
    public void showMyLocation() {
        try {
            if (lastLocation == null || lastLocation.getErrorCode() != 0 || lastLocation.getLatitude() == 0.0D || lastLocation.getLongitude() == 0.0D) {
                return;
            }
            if (getAMap() != null) {
                addMyLocationMarker(lastLocation);
                getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15f));
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "showMyLocation");
        }
    }


    // 更新地图锚点，横竖屏、有无路口放大图都影响地图锚点的位置
    public void updateMapAnchor() {
        // Custom map centres only count when above 0, so 0 means unset. Example: landscape with
        // the cross image showing and no custom centre gives X 0.75; portrait in naviMode 1 with
        // the cross showing gives Y 0.7, the same without it gives 0.5, and naviMode 0 always uses
        // defaultAnchorY.
        try {
            // 横向锚点
            if (viewOptions.getMapCenter_X() > 0) { // 用户设置了偏移则使用用户设置
                mapAnchorX = viewOptions.getMapCenter_X();
            } else if (landscape) {
                mapAnchorX = crossImageVisible ? 0.75d : 0.5d;
            } else { // 竖屏
                mapAnchorX = defaultAnchorX;
            }

            // 纵向锚点
            if (viewOptions.getMapCenter_Y() > 0) { // 用户设置了偏移则使用用户设置
                mapAnchorY = viewOptions.getMapCenter_Y();
            } else if (naviMode == 0) {
                mapAnchorY = defaultAnchorY;
            } else if (crossImageVisible && !landscape) {
                mapAnchorY = 0.7d;
            } else {
                mapAnchorY = 0.5d;
            }

            // The map receives the computed pair on every call, even when it has not changed,
            // because orientation, cross state and mode changes all funnel through here.
            eyrieView.setAnchor(mapAnchorX, mapAnchorY);

            logCarPos("updateMapAnchor " + describeThread()
                    + ", anchor=" + mapAnchorX + "," + mapAnchorY
                    + ", currentNaviMode=" + naviMode
                    + ", isLandscape=" + landscape
                    + ", isCrossShowing=" + crossImageVisible
                    + ", mapCenterOption=" + viewOptions.getMapCenter_X() + "," + viewOptions.getMapCenter_Y()
                    + ", " + describeView("mainView", containerView)
                    + ", " + describeView("eyrieView", eyrieView));
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "updateMapAnchor");
        }
    }

    /**
     * 更新地图样式：有自定义地图样式时使用自定义样式，否则按日夜模式处理
     */
    public void updateMapStyle() {
        // An empty or null custom path falls back to day and night handling; otherwise the custom
        // style file is applied and day and night handling is skipped entirely.
        try {
            String customStyleFile = viewOptions.getCustomMapStylePath();
            if (TextUtils.isEmpty(customStyleFile)) {
                checkDayAndNight();
            } else {
                eyrieView.setCustomMapStyle(customStyleFile);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "updateMapStyle");
        }
    }

    /**
     * Zoom steps go straight to the map view; they do not change the zoom stored in viewOptions
     * that getZoom reports.
     */
    public void zoomIn() {
        try {
            if (eyrieView != null) {
                eyrieView.zoomIn();
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "zoomIn");
        }
    }

    public void zoomOut() {
        try {
            if (eyrieView != null) {
                eyrieView.zoomOut();
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "zoomOut");
        }
    }

    /**
     * External listeners, one slot each, replaced by their setters; the controller's callbacks
     * call them after forwarding to the current page and lazy views.
     */
    private AMap.OnMapLoadedListener mapLoadedListener = null; // 地图加载完成的事件
    private AMap.OnCameraChangeListener cameraListener;
    private AMap.OnMapTouchListener mapTouchListener;
    private AMap.OnMarkerClickListener markerClickListener;
    private AMap.OnPolylineClickListener polylineClickListener;

    private Activity hostActivity;
    /**
     * Count of live entries in viewStack, which is also the index of the next free slot; entries
     * at or above it are stale. getCurrentPage, onBackPressed, backView and updateLogoPosition all
     * read it.
     */
    int stackDepth = 0; // 页面栈深度
    /**
     * Last show mode requested through setShowMode, starting at 1; applyPageLayout reapplies it to
     * the map each time the guidance page is shown.
     */
    int showMode = 1;
    /**
     * Vehicle data from the "car_info" bundle entry or the motorcycle default set in onCreate and
     * setViewOptions; calculateRoute hands it to the navi instance before planning.
     */
    AMapCarInfo carInfo = null;
    private Bitmap locationBitmap;// 定位图标
    private Marker myLocationMarker;// 我的位置Marker
    private Circle accuracyCircle; // 定位精度圈
    private Circle accuracyCircleOuter; // 定位精度圈外部圈
    private AMapLocation lastLocation; // 最后一次定位数据
    private AMapNaviLocation lastNaviLocation; // 最后一次导航定位数据

    /**
     * Bound to the main looper, so runnables posted from engine callbacks touch views on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ConcurrentHashMap<String, Marker> markerMap = new ConcurrentHashMap<>();

    /**
     * Only acts on the guidance page; both the built-in page and the externally supplied lane
     * widget are hidden.
     */
    @Override
    public void hideLaneInfo() {
        try {
            if (viewType != 1) {
                return;
            }
            if (this.naviPage != null) {
                this.naviPage.hideLaneInfo();
            }

            if (lazyViews != null) {
                lazyViews.hideLaneInfo();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "hideLaneInfo");
        }
    }

    /**
     * Sends the tilt straight to the map view; the tilt that getTilt reports comes from
     * viewOptions and is not changed here.
     */
    public void setLockTilt(int tilt) {
        try {
            if (eyrieView != null) {
                eyrieView.setTilt(tilt);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "setLockTilt");
        }
    }

    /**
     * Sends the zoom straight to the map view; getZoom keeps reporting the value in viewOptions.
     */
    public void setLockZoom(int zoom) {
        try {
            if (eyrieView != null) {
                eyrieView.setZoom(zoom);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLockZoom");
        }
    }

    /**
     * Parallel-road status is only shown on the guidance page; other pages ignore it.
     */
    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus status) {
        try {
            if (viewType != 1) return;
            if (this.naviPage != null) this.naviPage.setParallelRoadStatus(status);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "notifyParallelRoad");
        }
    }

    public double getMapAnchorX() {
        return mapAnchorX;
    }

    public double getMapAnchorY() {
        return mapAnchorY;
    }

    @Override
    public void onArriveDestination() {
        this.handleArriveEnd();
    }

    /**
     * Logs the error code and detail, or "null" for a missing result, then lets the current page
     * react; nothing is drawn.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult routeResult) {
        try {
            String resultInfo;
            if (routeResult != null) {
                resultInfo = "errorCode=" + routeResult.getErrorCode() + ", errorDetail=" + routeResult.getErrorDetail();
            } else {
                resultInfo = "null";
            }
            com.amap.api.navi.core.c.a(TAG, "onCalculateRouteFailure, routeResult=" + resultInfo + ", currentViewType=" + viewType);

            if (this.getCurrentPage() != null) {
                this.getCurrentPage().onCalculateRouteFailure(routeResult);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onCalculateRouteFailure");
        }
    }

    /**
     * A route that arrives before the map has loaded, or while auto drawing is off, only sets
     * needUpdateNaviPath, and onMapLoaded draws it later if auto drawing is on.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult routeResult) {
        try {
            String resultInfo;
            if (routeResult != null) {
                resultInfo = "errorCode=" + routeResult.getErrorCode();
            } else {
                resultInfo = "null";
            }
            com.amap.api.navi.core.c.a(TAG, "onCalculateRouteSuccess, isAutoDrawRoute=" + viewOptions.isAutoDrawRoute() + ", isMapLoaded=" + mapLoaded + ", routeResult=" + resultInfo + ", currentViewType=" + viewType);

            if (viewOptions.isAutoDrawRoute() && mapLoaded) {
                eyrieView.updateNaviPath();
                updateMapAnchor();
                needUpdateNaviPath = false;
            } else {
                needUpdateNaviPath = true;
            }
            // On the route page the map's markers are rebuilt from every planned path; with no
            // visible page, setWidgetFrame(null) recomputes padding and may fit the camera to the
            // route.
            if (this.getCurrentPage() != null) {
                this.getCurrentPage().onCalculateRouteSuccess(routeResult);

                if (viewType == 2) {
                    //绘制路线
                    eyrieView.clearMarkers();
                    // The map is keyed by route id, the same key onNaviRouteHighlightChange passes
                    // to selectRouteId and selectRoute.
                    Map<Integer, AMapNaviPath> paths = getNavi().getNaviPaths();
                    for (Map.Entry<Integer, AMapNaviPath> entry : paths.entrySet()) {
                        AMapNaviPath path = entry.getValue();
                        eyrieView.drawPathMarkers(path);
                    }
                }

            } else {
                setWidgetFrame(null);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onCalculateRouteSuccess");
        }
    }

    /**
     * Order of delivery is current page, lazy widgets, then the external camera listener.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        try {
            if (this.getCurrentPage() != null) {
                this.getCurrentPage().onCameraChange(cameraPosition);
            }

            if (lazyViews != null) {
                lazyViews.onCameraChange(cameraPosition);
            }

            if (cameraListener != null) {
                cameraListener.onCameraChange(cameraPosition);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onCameraChange");
        }
    }

    /**
     * Unlike onCameraChange, the lazy widgets are not told when the camera stops moving.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        try {
            if (this.getCurrentPage() != null) {
                this.getCurrentPage().onCameraChangeFinish(cameraPosition);
            }

            if (cameraListener != null) {
                cameraListener.onCameraChangeFinish(cameraPosition);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onCameraChangeFinish");
        }
    }


    @Override
    public void onEndEmulatorNavi() {
        handleArriveEnd();
    }

    /**
     * Updates the guidance page whenever it exists, without checking viewType, and always updates
     * the lazy widgets.
     */
    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {
        try {
            if (this.naviPage != null) {
                this.naviPage.setInnerNaviInfo(innerNaviInfo);
            }
            if (lazyViews != null) {
                lazyViews.onInnerNaviInfoUpdate(innerNaviInfo);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onInnerNaviInfoUpdate");
        }
    }

    /**
     * Keeps the last engine location for the diagnostic logs, then, on the guidance page only,
     * stores the current link found by step index and link index.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        try {
            if (location != null) {
                lastNaviLocation = location;
            }

            updateCount++;
            boolean needLog = false;
            long currentTime = System.currentTimeMillis();
            // 前 5 次都记录，之后最多每 3 秒记录一次
            if (updateCount <= 5 || currentTime - lastUpdateTime > 3000) {
                lastUpdateTime = currentTime;
                needLog = true;
            }

            if (needLog) {
                logCarPos("onLocationChange " + describeThread()
                        + ", currentViewType=" + viewType
                        + ", isMapLoaded=" + mapLoaded
                        + ", currentNaviMode=" + naviMode
                        + ", showMode=" + showMode
                        + ", anchor=" + mapAnchorX + "," + mapAnchorY
                        + ", viewSize=" + viewWidth + "x" + viewHeight
                        + ", " + describeLocation(location)
                        + ", " + describeView("mainView", containerView)
                        + ", " + describeView("eyrieView", eyrieView));
            }

            if (this.viewType != 1) return;
            AMapNaviPath path;
            try {
                path = this.getNavi().getNaviPath();
            } catch (Throwable th) {
                w7.a(th, "AMapNaviViewController", "getNaviPath error");
                path = null;
            }
            // The step and link are looked up by the location's indices and the link is cast to
            // AMapNaviSupportLink; any failure in the lookup lands in the outer catch and leaves
            // currentLink as it was.
            AMapNaviStep step = path.getSteps().get(location.getCurStepIndex());
            AMapNaviSupportLink link = (AMapNaviSupportLink) step.getLinks().get(location.getCurLinkIndex());

            this.currentLink = link;
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onLocationChange");
        }
    }

    /**
     * Last link matched by onLocationChange on the guidance page; it is not cleared when the page
     * changes.
     */
    private AMapNaviSupportLink currentLink;

    /**
     * Fixes with a non-zero error code are logged and dropped, leaving lastLocation at the
     * previous good fix. For a good fix, the route page is told the position only while no start
     * POI is held, then lastLocation, the city code and a location POI named myLocationName are
     * updated.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation.getErrorCode() != 0) {
                String errorStr = "onLocationChanged 定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                com.amap.api.navi.core.c.a(TAG, "action:onLocationChanged ## " + errorStr);

                return;
            }
            String messageStr = "action:onLocationChanged ## " + "latitude=" + amapLocation.getLatitude() + " , longitude=" + amapLocation.getLongitude();
            com.amap.api.navi.core.c.a(TAG, messageStr);


            // naviPoiHolder.c() returns the start POI that calculateRoute also reads, so the route
            // page hears about fixes only until a start point exists.
            if (naviPoiHolder.c() == null) {
                routePage.onMyLocationChanged(amapLocation.getErrorCode(), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
            }

            lastLocation = amapLocation;

            String code = amapLocation.getCityCode();
            if (!TextUtils.isEmpty(code) && !code.equals(cityCode)) {
                cityCode = code;
                y6.a(context, "key_city_code", code);
            }

            // Every good fix passes a fresh POI at the current position, named myLocationName, to
            // naviPoiHolder.a.
            naviPoiHolder.a(new NaviPoi(myLocationName, new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), ""));

            // The marker is only created here; later fixes do not move it, and showMyLocation is
            // the path that moves an existing marker.
            if (this.myLocationMarker == null) { // 添加「我的位置」图标
                addMyLocationMarker(amapLocation);
            }

        } catch (Throwable e) {
            String messageStr = "action:onLocationChanged ## " + "Throwable getError : " + ad.a(e);
            com.amap.api.navi.core.c.a(messageStr);
            w7.a(e, "AMapNaviViewController", "onLocationChanged");
        }
    }

    /**
     * Set by onCalculateRouteSuccess when it could not draw the route and read by onMapLoaded to
     * draw it late.
     */
    private boolean needUpdateNaviPath; // 是否需要更新鹰眼地图上的路径数据


    @Override
    public void onMapLoaded() {

        com.amap.api.navi.core.c.a(TAG, "onMapLoaded, isAutoDrawRoute=" + viewOptions.isAutoDrawRoute() + ", isNeedUpdateNaviPath=" + needUpdateNaviPath + ", currentViewType=" + viewType);
        logCarPos("onMapLoaded " + describeThread()
                + ", isAutoDrawRoute=" + viewOptions.isAutoDrawRoute()
                + ", isNeedUpdateNaviPath=" + needUpdateNaviPath
                + ", currentViewType=" + viewType
                + ", currentNaviMode=" + naviMode
                + ", showMode=" + showMode
                + ", anchor=" + mapAnchorX + "," + mapAnchorY
                + ", viewSize=" + viewWidth + "x" + viewHeight
                + ", " + describeOptions()
                + ", " + describeView("mainView", containerView)
                + ", " + describeView("eyrieView", eyrieView));
        // Set before the deferred draw so routes calculated from here on are drawn at once.
        mapLoaded = true;
        // 地图加载前已有算路结果时，此时补绘路线
        if (viewOptions.isAutoDrawRoute() && eyrieView != null && needUpdateNaviPath) {
            eyrieView.updateNaviPath();
        }

        // After loading, the engine is asked to resend its guidance info, the anchor and page
        // layout are refreshed, the logo margins are set from w7.a(context, 45) and w7.a(context,
        // 7), and the external listeners are told the view is ready.
        try {
            getNavi().refreshNaviInfo();
            updateMapAnchor(); // 更新地图锚点
            if (this.getCurrentPage() != null) {
                this.getCurrentPage().refreshLayout();
            }
            updateLogoPosition(w7.a(this.context, 45), w7.a(this.context, 7));

            if (viewListener != null) {
                viewListener.onNaviViewLoaded();
            }
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }

            // 0.3秒后重新加载自定义地图样式
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadMapStyle();
                }
            }, 300);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onMapLoaded");
        }
    }

    /**
     * Always returns false, whatever the external listener returns, after the page and the
     * external listener have both seen the click.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            if (this.getCurrentPage() != null) {
                this.getCurrentPage().onMarkerClick(marker);
            }

            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onMarkerClick");
        }

        return false;
    }


    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        try {
            if (viewType != 1) return;
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onNaviInfoUpdate");
        }

    }

    /**
     * The external listener is always told on the main thread. On the guidance page with naviType
     * -1 the matching route id is selected on the navi instance directly; on other pages the first
     * matching route is selected on the route page through a posted runnable.
     */
    @Override
    public void onNaviRouteHighlightChange(final long pathId, final int type) {
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (viewListener != null) {
                        viewListener.onNaviRouteHighlightChange(pathId, type);
                    }
                }
            });
            if (viewType == 1) {
                if (getNavi().getNaviType() == -1) {
                    for (Map.Entry<Integer, AMapNaviPath> entry : getNavi().getNaviPaths().entrySet()) {
                        // Path ids are compared with getPathid; the map key, not the path id, is
                        // what gets selected.
                        if (pathId == entry.getValue().getPathid()) {
                            getNavi().selectRouteId(entry.getKey().intValue());
                        }
                    }
                }
                return;
            }
            for (final Map.Entry<Integer, AMapNaviPath> entry : getNavi().getNaviPaths().entrySet()) {
                if (pathId == entry.getValue().getPathid()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (routePage != null) {
                                routePage.selectRoute(entry.getKey().intValue());
                            }
                        }
                    });
                    return;
                }
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onNaviRouteHighlightChange");
        }
    }

    /**
     * Ignored off the guidance page and for null or empty arrays; only the first entry is kept in
     * serviceAreaInfo, while the page receives the whole array.
     */
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
        if (viewType == 1) {
            if (naviPage != null && amapServiceAreaInfo != null && amapServiceAreaInfo.length > 0) {
                naviPage.setServiceAreas(amapServiceAreaInfo);
                serviceAreaInfo = amapServiceAreaInfo[0];
            }
        }
    }

    private AMapServiceAreaInfo serviceAreaInfo;

    /**
     * Posted to the main thread and skipped after onDestroy. The cross image only counts as
     * visible when the options allow eyrie cross display: with visible true but that option off,
     * crossImageVisible stays false and the anchor keeps its no-cross value.
     */
    @Override
    public void showOrHideCrossImage(final boolean visible) {
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) return;
                    crossImageVisible = visible && viewOptions.isEyrieCrossDisplay();
                    // The anchor must be recomputed before the page re-lays itself out, because
                    // the anchor depends on crossImageVisible.
                    updateMapAnchor(); // 更新地图锚点
                    if (getCurrentPage() != null) {
                        getCurrentPage().refreshLayout();
                    }
                    if (viewType != 1) return;
                    if (naviPage != null) naviPage.setCrossImageVisible(crossImageVisible);
                }
            });
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "showOrHideCrossImage");
        }
    }


    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {
        try {
            // Route notices are shown only on the guidance page and only while the options keep
            // the layout visible.
            if (viewType != 1) return;
            if (naviPage != null && viewOptions.isLayoutVisible()) {
                naviPage.showRouteNotifyData(notifyData);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onNaviRouteNotify");
        }
    }


    /**
     * The ring code is passed to whichever page is visible, unchanged.
     */
    @Override
    public void onPlayRing(int i) {
        try {
            if (this.getCurrentPage() != null) {
                this.getCurrentPage().onPlayRing(i);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onPlayRing");
        }
    }


    /**
     * Polyline taps go only to the external listener; pages are not told.
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        try {
            if (polylineClickListener != null) {
                polylineClickListener.onPolylineClick(polyline);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onPolylineClick");
        }
    }

    /**
     * On the route page, selecting another route reloads the restricted-area polygons for the
     * newly selected path.
     */
    @Override
    public void onSelectRouteId(int routeId) {
        try {
            if (viewType == 2) {
                loadRestrictAreas(getNavi().getNaviPath());
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onSelectRouteId");
        }
    }

    /**
     * arrived is cleared before the page check, so a new run resets it even when the guidance page
     * is not showing; the rest only applies on the guidance page.
     */
    @Override
    public void onStartNavi(int i) {
        try {
            logCarPos("onStartNavi_begin " + describeThread()
                    + ", type=" + i
                    + ", currentViewType=" + viewType
                    + ", currentNaviMode=" + naviMode
                    + ", showMode=" + showMode
                    + ", isMapLoaded=" + mapLoaded
                    + ", " + describeOptions()
                    + ", " + describeView("mainView", containerView)
                    + ", " + describeView("eyrieView", eyrieView));
            AMapNaviMpidRestoreOption option = new AMapNaviMpidRestoreOption();
            option.setRestoreType(AMapNaviMpidRestoreType.FORCE);

            arrived = false;

            if (viewType != 1) return;

            // Options and car visibility go to the map before applyPageLayout, which reads them
            // again when configuring overlays; the guidance page then gets orientation, options,
            // the saved showMode and the start type, in that order.
            eyrieView.setViewOptions(viewOptions);
            eyrieView.setShowCar(carOverlayVisible);

            applyPageLayout(viewType);
            naviPage.setLandscape(landscape);
            naviPage.setViewOptions(viewOptions);
            naviPage.setNaviViewType(showMode);
            naviPage.startNavi(i);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onStartNavi");
        }
    }

    /**
     * Suggested path changes are shown only on the guidance page, passing the old and new path
     * ids, reason code and text unchanged.
     */
    @Override
    public void onSuggestChangePath(long oldPathId, long newPathId, int reason, String reasonText) {
        try {
            if (viewType != 1) return;
            if (naviPage != null) naviPage.showRouteNotifyMessage(oldPathId, newPathId, reason, reasonText);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onSuggestChangePath");
        }
    }

    /**
     * Fired through the time-change receiver registered in onCreate; on the guidance page it
     * refreshes the displayed info and re-runs updateMapStyle, so a style chosen by time of day is
     * re-evaluated on each tick.
     */
    @Override
    public void onTimeUpdate() {
        try {
            if (viewType != 1) {
                return;
            }
            if (naviPage != null) {
                naviPage.showNaviInfo();
            }

            updateMapStyle();
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onUpdate");
        }
    }

    /**
     * Touches go only to the external map touch listener.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        try {
            if (mapTouchListener != null) {
                mapTouchListener.onTouch(motionEvent);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onTouch");
        }
    }

    /**
     * GPS strength reaches the guidance page only.
     */
    @Override
    public void onUpdateGpsSignalStrength(int i) {
        try {
            if (viewType != 1) return;
            if (naviPage != null) naviPage.setGpsStrength(i);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onUpdateGpsSignalStrength");
        }
    }

    @Override
    public void hideCross() {

    }

    @Override
    public void onStopNavi() {

    }

    /**
     * Each lazy getter returns null when the holder has not been created yet or when the lookup
     * throws.
     */
    public DirectionView getLazyDirectionView() {
        try {
            return lazyViews == null ? null : lazyViews.getDirectionView();
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "getLazyDirectionView");
            return null;
        }
    }

    public DriveWayView getLazyDriveWayView() {
        try {
            return lazyViews == null ? null : lazyViews.getDriveWayView();
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "getLazyDriveWayView");
            return null;
        }
    }

    public NextTurnTipView getLazyNextTurnTipView() {
        try {
            return lazyViews == null ? null : lazyViews.getNextTurnTipView();
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "getLazyNextTurnTipView");
            return null;
        }
    }

    public TrafficButtonView getLazyTrafficButtonView() {
        try {
            return lazyViews == null ? null : lazyViews.getTrafficButtonView();
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "getLazyTrafficButtonView");
            return null;
        }
    }


    /**
     * Lane info is shown only on the guidance page, on both the built-in page and the external
     * lane widget.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
        try {
            if (viewType != 1) return;
            if (this.naviPage != null) {
                this.naviPage.showLaneInfo(laneInfo);
            }
            if (lazyViews != null) {
                lazyViews.showLaneInfo(laneInfo);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "showLaneInfo");
        }
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    /**
     * Interval-speed display only applies on the guidance page.
     */
    @Override
    public void speedViewShowOrHideIntervalSegment(boolean show, float speed) {
        try {
            if (viewType != 1) return;
            if (naviPage != null) naviPage.speedViewShowOrHideIntervalSegment(show, speed);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "speedViewShowOrHideIntervalSegment");
        }
    }

    /**
     * Reads the tilt stored in the options, not the map's live camera tilt.
     */
    public int getTilt() {
        return viewOptions.getTilt();
    }

    /**
     * Reads the zoom stored in the options, not the map's live camera zoom.
     */
    public int getZoom() {
        return viewOptions.getZoom();
    }

    /**
     * Null before the map view exists and after onDestroy clears it; callers such as
     * addMyLocationMarker and the restricted-area callback check for that.
     */
    public AMap getAMap() {
        return eyrieView != null ? eyrieView.getMap() : null;
    }

    public int getNaviMode() {
        return naviMode;
    }

    /**
     * Returns null instead of throwing when the engine lookup fails.
     */
    public AMapNaviPath getNaviPathOrNull() {
        try {
            return this.getNavi().getNaviPath();
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "getNaviPath error");
            return null;
        }
    }

    /**
     * Exposes the POI holder that applyPoisFromBundle and onLocationChanged fill and
     * calculateRoute reads.
     */
    public h6 getNaviPoiHolder() {
        return naviPoiHolder;
    }

    /**
     * Recreates default options when the field is null, so callers always get an object.
     */
    public AMapNaviViewOptions getViewOptions() {
        if (viewOptions == null) {
            viewOptions = new AMapNaviViewOptions();
        }
        return viewOptions;
    }

    /**
     * Chooses the guidance page when pageType is NAVI and the route page otherwise; for example,
     * onCreate with AmapPageType.ROUTE leaves a single route entry and a stackDepth of 1.
     */
    private void pushInitialPage(Bundle args) {
        if (initialPagePushed) {
            return;
        }
        initialPagePushed = true;

        // 页面类型为 NAVI 时进入导航页，否则进入路线规划页
        PageEntry entry = new PageEntry(1, args);
        if (pageType != AmapPageType.NAVI) {
            entry = new PageEntry(2, args);
        }

        switchPage(entry);
        // The entry is recorded only after switchPage has shown it, so stackDepth still reflects
        // the old stack while the page is being built.
        viewStack[stackDepth++] = entry;
    }


    /**
     * Reads "start_poi", "end_poi" and "ways" from the bundle, dropping any start, end or
     * first-three way POI for which w7.a returns false, and gives each kept POI with an empty name
     * a default name from resources; names are set on the unparcelled objects themselves.
     */
    private void applyPoisFromBundle(Bundle mBundle) {
        NaviPoi startPoi = mBundle.getParcelable("start_poi");
        NaviPoi endPoi = mBundle.getParcelable("end_poi");
        List<NaviPoi> ways = mBundle.getParcelableArrayList("ways");
        if (!w7.a(startPoi)) {
            startPoi = null;
        }
        if (!w7.a(endPoi)) {
            endPoi = null;
        }

        // Only the first three way points are kept as way1 to way3; a list of five keeps entries
        // 0, 1 and 2, and the full list is also passed to naviPoiHolder.a.
        NaviPoi way1 = null;
        if (ways != null && ways.size() > 0 && w7.a(ways.get(0))) {
            way1 = ways.get(0);
            if (TextUtils.isEmpty(way1.getName())) {
                way1.setName(com.amap.api.navi.core.n.a(R.string.O105487_310));
            }
        }


        NaviPoi way2 = null;
        if (ways != null && ways.size() > 1 && w7.a(ways.get(1))) {
            way2 = ways.get(1);
            if (TextUtils.isEmpty(way2.getName())) {
                way2.setName(com.amap.api.navi.core.n.a(R.string.O105487_311));
            }
        }


        NaviPoi way3 = null;
        if (ways != null && ways.size() > 2 && w7.a(ways.get(2))) {
            way3 = ways.get(2);
            if (TextUtils.isEmpty(way3.getName())) {
                way3.setName(com.amap.api.navi.core.n.a(R.string.O105487_312));
            }
        }

        if (startPoi != null) {
            if (TextUtils.isEmpty(startPoi.getName())) {
                startPoi.setName(com.amap.api.navi.core.n.a(R.string.O105487_173));
            }
        }

        if (endPoi != null) {
            if (TextUtils.isEmpty(endPoi.getName())) {
                endPoi.setName(com.amap.api.navi.core.n.a(R.string.O105487_172));
            }
        }

        // calculateRoute reads these back through the getters of the same letters: b for end, c
        // for start and d, e and f for the three way points.
        naviPoiHolder.b(endPoi);
        naviPoiHolder.c(startPoi);
        naviPoiHolder.d(way1);
        naviPoiHolder.e(way2);
        naviPoiHolder.f(way3);
        naviPoiHolder.a(ways);
    }

    /**
     * Returns at once unless resumed. A hidden layout tears down the page and empties the stack
     * but keeps the map configured as for guidance; a visible layout pushes the first page once.
     * Both paths then refresh cross display, page layout and map style.
     */
    private void checkViewOptions() {
        if (!resumed) {
            logCarPos("checkViewOptions_skip_not_resume " + describeThread()
                    + ", " + describeOptions());
            return;
        }
        logCarPos("checkViewOptions_begin " + describeThread()
                + ", currentViewType=" + viewType
                + ", childCount=" + this.containerView.getChildCount()
                + ", " + describeOptions()
                + ", " + describeView("mainView", containerView)
                + ", " + describeView("eyrieView", eyrieView));
        updateMapAnchor(); // 更新地图锚点

        if (!viewOptions.isLayoutVisible()) {
            // Index 1 is where switchPage adds page views, so this removes only the page and keeps
            // the map at index 0.
            if (containerView.getChildCount() > 1) {
                containerView.removeViewAt(1);
            }
            initialPagePushed = false;
            stackDepth = 0;
            updateLogoPosition(10, 8);

            // With stackDepth 0 getCurrentPage stays null, but the viewType checks in the engine
            // callbacks still treat the map as the guidance screen.
            viewType = 1;

            // When auto drawing is on, the route is redrawn and padding recomputed even without a
            // page, since the map alone is showing the route.
            if (viewOptions.isAutoDrawRoute() && eyrieView != null) {
                eyrieView.updateNaviPath();
                setWidgetFrame(null);
            }
            applyPageLayout(viewType);
        } else {
            pushInitialPage(savedBundle);
        }

        if (eyrieView != null) {
            eyrieView.setEyrieCrossDisplay(isLandscape(), viewWidth, viewHeight);
        }

        if (getCurrentPage() != null) getCurrentPage().refreshLayout();

        updateMapStyle();

        logCarPos("checkViewOptions_end " + describeThread()
                + ", currentViewType=" + viewType
                + ", childCount=" + containerView.getChildCount()
                + ", anchor=" + mapAnchorX + "," + mapAnchorY
                + ", viewSize=" + viewWidth + "x" + viewHeight);
    }

    /**
     * Pops one page; when only one or no entry remains, the external listener is told the view is
     * exiting.
     */
    public void closeView(Bundle args) {
        try {
            if (!backView(args)) { // 回退页面，如果页面栈为空，则直接退出
                if (viewListener != null) {
                    this.viewListener.onAMapNaviViewExit();
                }
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "closeView");
        }
    }

    /**
     * Only the map view's state is saved; the page stack is not written to the bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
        try {
            if (eyrieView != null) {
                eyrieView.saveState(outState);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onSaveInstanceState");
        }
    }

    /**
     * The value is always stored, but it only reaches the map now when naviType is not -1;
     * otherwise onStartNavi and applyPageLayout apply the stored value later.
     */
    public void setCarOverlayVisible(boolean display) {
        try {
            this.carOverlayVisible = display;
            if (this.eyrieView != null && getNavi().getNaviType() != -1) {
                this.eyrieView.setShowCar(display);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setCarOverlayVisible");
        }
    }

    public void setMapEnabled(boolean enabled) {
        if (eyrieView != null) {
            eyrieView.setEnabled(enabled);
        }
    }

    /**
     * The guidance page and map are updated before the field, so the begin and end log lines show
     * the old and new showMode.
     */
    public void setShowMode(int showMode) {
        try {
            logCarPos("setShowMode_begin " + describeShowModeChange("controller.setShowMode", showMode));
            if (this.naviPage != null) this.naviPage.setNaviViewType(showMode);
            if (this.eyrieView != null) this.eyrieView.setShowModeWithCallback(showMode);
            this.showMode = showMode;
            logCarPos("setShowMode_end " + describeShowModeChange("controller.setShowMode", showMode));
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setShowMode");
        }
    }

    /**
     * Passes the switch type to the engine unchanged.
     */
    public void switchParallelRoad2(int switchType) {
        try {
            if (getNavi() != null) {
                getNavi().switchParallelRoad(switchType);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "switchParallelRoad");
        }
    }

    /**
     * Theme, host activity, page type and bundle contents are settled before the map view is
     * created, then the map is attached at index 0, the time receiver registered, the lazy holder
     * and route page created once, and the first page pushed when the layout is visible.
     */
    public final void onCreate(Bundle args, Activity activity, AmapPageType type) {
        try {
            logCarPos("controller_onCreate_begin " + describeThread()
                    + ", inputActivity=" + describeContext(activity)
                    + ", pageType=" + type
                    + ", " + describeOptions()
                    + ", " + describeView("mainView", containerView));
            int themeId = R.style.AMapNavTheme;
            // A "themeId" of 0 or a missing key keeps the default AMapNavTheme.
            if (args != null && args.getInt("themeId") != 0) {
                themeId = args.getInt("themeId");
            }
            a8.a(this.context, themeId, true);

            if (activity != null) {
                hostActivity = activity;
            } else {
                // Without an explicit activity, the host activity falls back to what w7.a returns
                // for the stored context, which may be null; orientation is then only captured
                // when an activity was found.
                hostActivity = w7.a(this.context);
            }

            if (hostActivity != null) {
                this.defaultOrientation = hostActivity.getRequestedOrientation();
            }

            if (type != null) {
                this.pageType = type;
            }
            logCarPos("controller_onCreate_context " + describeThread()
                    + ", resolvedActivity=" + describeContext(hostActivity)
                    + ", defaultOrientation=" + defaultOrientation
                    + ", baseContext=" + describeContext(context));

            if (args != null) {
                savedBundle = args;
                AMapCarInfo carInfo1 = args.getParcelable("car_info");
                if (carInfo1 != null) {
                    this.carInfo = carInfo1;
                }
                // 摩托车模式下未传入车型时，默认使用摩托车车型
                if (viewSettings.naviType == AmapNaviType.MOTORCYCLE) {
                    if (carInfo == null) {
                        carInfo = new AMapCarInfo();
                    }
                    carInfo.setCarType("11");
                }

                applyPoisFromBundle(args);
            }

            this.eyrieView.onCreateMapView(args);

            logCarPos("controller_onCreate_after_eyrie " + describeThread()
                    + ", " + describeView("mainView", containerView)
                    + ", " + describeView("eyrieView", eyrieView));
            // The count is static and volatile, shared by every controller; each onCreate occupies
            // the location manager and onDestroy releases it only when the count falls back to
            // zero.
            naviReferenceCount++;
            AMapNavi.occupyLocManager();
            com.amap.api.navi.core.c.a("AMapNavi-AMapNaviViewOnCreate mAMapNaviReference : " + naviReferenceCount);

            setNaviMode(naviMode);
            // Adding at index 0 keeps the map under any page view, which switchPage always adds at
            // index 1.
            this.containerView.addView(this.eyrieView, 0);
            TimeChangeBroadcastReceiver.getInstance().addOnTimeChangeCallBack(this.context, this);

            if (lazyViews == null) {
                this.lazyViews = new LazyViewHolder();
                this.lazyViews.setDispatcher(this.dispatcher);
            }

            if (this.routePage == null) {
                this.routePage = new NaviRouteSelectView(context);
                this.routePage.setDispatcher(this.dispatcher);
            }

            if (viewOptions.isLayoutVisible()) { // 是否使用UI展示
                pushInitialPage(savedBundle);
            }
            logCarPos("controller_onCreate_end " + describeThread()
                    + ", childCount=" + containerView.getChildCount()
                    + ", currentViewType=" + viewType
                    + ", " + describeView("mainView", containerView)
                    + ", " + describeView("eyrieView", eyrieView));
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onCreate");
        }
    }

    /**
     * The route page always uses map type 4. On the guidance page the choice follows the
     * declaration position of viewSettings.mapStyle in MapStyle, so reordering those constants
     * changes which branch each style takes.
     */
    public void checkDayAndNight() {
        try {
            if (viewType == 2) {
                eyrieView.setMapType(4);
                return;
            }
            if (viewType == 1) {
                boolean isNight = true;
                // 按 MapStyle 的枚举序号选择地图模式
                int ordinal = viewSettings.mapStyle.ordinal();
                // Position 0 asks u7.a() to choose between types 6 and 4, position 1 forces 4,
                // position 2 forces 6, and any other position leaves the map as it is while still
                // reporting isNight false.
                if (ordinal == 0) {
                    if (u7.a()) {
                        eyrieView.setMapType(6);
                        if (naviPage != null) naviPage.setMode(6);
                    } else {
                        eyrieView.setMapType(4);
                        if (naviPage != null) naviPage.setMode(4);
                        isNight = false;
                    }
                } else if (ordinal == 1) {
                    eyrieView.setMapType(4);
                    if (naviPage != null) naviPage.setMode(4);
                    isNight = false;
                } else if (ordinal == 2) {
                    eyrieView.setMapType(6);
                    if (naviPage != null) naviPage.setMode(6);
                } else {
                    isNight = false;
                }
                // The external listener receives 3 when isNight is true and 4 otherwise, and the
                // lazy widgets get the same night flag.
                if (viewListener != null) {
                    viewListener.onMapTypeChanged(isNight ? 3 : 4);
                }
                if (lazyViews != null) {
                    lazyViews.setNightMode(isNight);
                }
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "checkDayAndNight");
        }
    }

    /**
     * Only 0 and 1 are accepted, and a request equal to the current mode is ignored. Example:
     * switching from 0 to 1 sends tracking mode 0 to the map and moves the anchor Y from
     * defaultAnchorY to 0.5, or 0.7 in portrait with a cross image showing.
     */
    public void setNaviMode(int mode) {
        try {
            if (mode != 1 && mode != 0) {
                logCarPos("setNaviMode_ignore_invalid mode=" + mode
                        + ", currentNaviMode=" + naviMode);
                return;
            }

            if (mode == naviMode) {
                logCarPos("setNaviMode_ignore_same mode=" + mode
                        + ", currentNaviMode=" + naviMode
                        + ", " + describeThread());
                return;
            }

            logCarPos("setNaviMode_begin mode=" + mode
                    + ", oldMode=" + naviMode
                    + ", " + describeThread()
                    + ", " + describeView("eyrieView", eyrieView));
            naviMode = mode;

            // 同步全局设置并通知当前视图
            if (viewSettings == null) {
                viewSettings = new NaviViewOptions();
            }
            // The page reads the new mode from viewSettings through applySettings before the
            // anchor is updated, then lays itself out again after it.
            viewSettings.naviMode = mode;

            BaseNaviView currentPage = getCurrentPage();
            if (currentPage != null) {
                currentPage.applySettings(viewSettings);
            }

            if (eyrieView != null) {
                if (mode == 0) {
                    eyrieView.switchTrackingMode(1);
                } else {
                    eyrieView.switchTrackingMode(0);
                }
            }
            updateMapAnchor();
            if (getCurrentPage() != null) {
                getCurrentPage().refreshLayout();
            }

            if (viewListener != null) {
                viewListener.onNaviMapMode(naviMode);
            }
            logCarPos("setNaviMode_end mode=" + naviMode
                    + ", anchor=" + mapAnchorX + "," + mapAnchorY
                    + ", " + describeView("eyrieView", eyrieView));

        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "setNaviMode");
        }
    }

    public void setShowTrafficLightView(boolean bShow) {
        try {
            if (eyrieView != null) {
                eyrieView.setShowTrafficLightView(bShow);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setShowTrafficLightView");
        }
    }

    /**
     * Requests showMode 2 on the map, the value isRouteOverview reports as overview; the showMode
     * field that applyPageLayout restores is left unchanged.
     */
    public void displayOverview() {
        try {
            logCarPos("displayOverview_begin " + describeShowModeChange("controller.displayOverview", 2));
            if (eyrieView != null) {
                eyrieView.setShowModeWithCallback(2);
            }
            logCarPos("displayOverview_end " + describeShowModeChange("controller.displayOverview", 2));
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "displayOverview");
        }
    }

    /**
     * Stores the choice in viewSettings, which applyPageLayout reapplies on every page switch, and
     * turns traffic on or off on the map now.
     */
    public void onTrafficCheckChanged(boolean isSel) { // 显示实时路况
        try {
            viewSettings.trafficLine = isSel;
            if (eyrieView != null) {
                eyrieView.setTrafficEnabled(isSel);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onTrafficCheckChanged");
        }
    }

    /**
     * The search page is pushed on top of whatever is showing, so backView can return to it.
     */
    public void showSearchView(Bundle params) {
        try {
            pushView(3, params);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "showSearchView");
        }
    }


    /**
     * Passes the draw mode and widths to the map view unchanged.
     */
    public void setTMCRouteLayout(int nDrawMode, int layerWidth, int layerWidthOutside, int maskWidth) {
        try {
            if (eyrieView != null) {
                eyrieView.setTMCRouteLayout(nDrawMode, layerWidth, layerWidthOutside, maskWidth);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "setTMCRouteLayout");
        }
    }

    /**
     * Unlike onStrategyChanged, this neither updates routeStrategy nor has its own catch block.
     */
    public void reCalculateRoute2(int strategy) {
        if (this.getNavi() != null) {
            getNavi().reCalculateRoute(strategy);
        }
    }

    //鹰眼地图是否可用：驾车引擎、驾车类型且非摩托车车型
    private boolean isEagleAvailable() {
        // Reads the engine type and car info from the navi instance, not the cached engineType or
        // this controller's carInfo, so a motorcycle car type set here only counts after
        // calculateRoute has passed carInfo to the engine.
        int engineType = getNavi().getEngineType();

        boolean isEagleAvailable = false;
        if (engineType == 0 && viewSettings.naviType == AmapNaviType.DRIVER) {
            AMapCarInfo carInfo = getNavi().getCarInfo();
            if (carInfo == null || !"11".equals(carInfo.getCarType())) {
                isEagleAvailable = true;
            }
        }
        return isEagleAvailable;
    }

    /**
     * Ignored while a custom style path is set. Style 1 selects DAY, 2 selects NIGHT and 0 or any
     * other value selects AUTO; the map is restyled and the listener told only when the change is
     * applied.
     */
    public void onDayAndNightModeChanged(int style) {
        try {
            String customStylePath = viewOptions.getCustomMapStylePath();
            if (!TextUtils.isEmpty(customStylePath)) { // 有自定义地图样式时不处理
                return;
            }

            switch (style) {
                case 1:
                    viewSettings.mapStyle = MapStyle.DAY;
                    break;
                case 2:
                    viewSettings.mapStyle = MapStyle.NIGHT;
                    break;
                case 0:
                default:
                    viewSettings.mapStyle = MapStyle.AUTO;
            }

            updateMapStyle();
            if (viewListener != null) {
                viewListener.onDayAndNightModeChanged(style);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onDayAndNightModeChanged");
        }
    }

    // viewOptions 配置转字符串
    private String describeOptions() {
        // Builds a one-line summary of the layout, drawing, locking, zoom, tilt, map centre,
        // auto-zoom range and padding options for the CarPosDiag log.
        AMapNaviViewOptions options = this.viewOptions;
        if (options == null) {
            return "options=null";
        }
        RouteOverlayOptions routeOverlayOptions = options.getRouteOverlayOptions();
        Rect paddingRect = routeOverlayOptions == null ? null : routeOverlayOptions.getRect();
        return "options{layoutVisible=" + this.viewOptions.isLayoutVisible()
                + ", autoDrawRoute=" + this.viewOptions.isAutoDrawRoute()
                + ", autoLockCar=" + this.viewOptions.isAutoLockCar()
                + ", autoChangeZoom=" + this.viewOptions.isAutoChangeZoom()
                + ", naviMode=" + this.viewOptions.getNaviMode()
                + ", zoom=" + this.viewOptions.getZoom()
                + ", tilt=" + this.viewOptions.getTilt()
                + ", mapCenter=" + this.viewOptions.getMapCenter_X() + "," + this.viewOptions.getMapCenter_Y()
                + ", autoZoomRange=" + this.viewOptions.getMinAutoZoom() + "," + this.viewOptions.getMaxAutoZoom()
                + ", paddingRect=" + describeRect(paddingRect)
                + "}";
    }

    /**
     * Returns the map view's result, or false when there is no map view or the call throws.
     */
    public boolean setCommonOverlayData(String json) {
        try {
            if (eyrieView != null) {
                return eyrieView.setCommonOverlayData(json);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "setCommonOverlayData");
        }
        return false;
    }

    /**
     * Only stored; it takes effect the next time applyPageLayout runs, where overlays are shown
     * only on the guidance page.
     */
    public void setOverlayVisible(boolean visible) {
        this.overlayVisible = visible;
    }

    /**
     * Switches the map between overview (2) and locked (1) and reports it as an overview button
     * tap; the showMode field is not updated.
     */
    public void onOverviewCheckChanged(boolean overview) {
        try {
            if (overview) {
                eyrieView.setShowModeWithCallback(2);
            } else {
                eyrieView.setShowModeWithCallback(1);
            }
            if (viewListener != null) {
                viewListener.onScanViewButtonClick();
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onOverviewCheckChanged");
        }
    }

    /**
     * Drive routes, engine type 0, use POIs with up to three way points; ride (2) and walk (1)
     * routes use only start and end coordinates and drop the way points. Any other engine type
     * plans nothing.
     */
    public void calculateRoute() {
        try {
            AMapNavi navi = getNavi();
            if (navi != null) {
                NaviPoi startPoi = naviPoiHolder.c();
                NaviPoi endPoi = naviPoiHolder.b();
                NaviPoi way1 = naviPoiHolder.d();
                NaviPoi way2 = naviPoiHolder.e();
                NaviPoi way3 = naviPoiHolder.f();
                if (carInfo != null) {
                    navi.setCarInfo(carInfo);
                }
                // Missing way points are skipped without leaving gaps: with way1 null and way2
                // set, the list sent is just [way2].
                ArrayList<NaviPoi> ways = new ArrayList<>();
                if (way1 != null) {
                    ways.add(way1);
                }
                if (way2 != null) {
                    ways.add(way2);
                }
                if (way3 != null) {
                    ways.add(way3);
                }
                com.amap.api.navi.core.c.a("composite", "action:calculate");
                NaviLatLng endLatLng = null;
                if (engineType == 0) {
                    // 起点为「我的位置」时不传起点
                    navi.calculateDriveRoute(myLocationName.equals(startPoi.getName()) ? null : startPoi, endPoi, ways,
                            new AMapNaviCalRouteOptions(routeStrategy, InvokerType.PLAN));
                } else {
                    NaviLatLng startLatLng;
                    if (startPoi.getCoordinate() != null) {
                        startLatLng = new NaviLatLng(startPoi.getCoordinate().latitude, startPoi.getCoordinate().longitude);
                    } else {
                        startLatLng = null;
                    }
                    if (endPoi.getCoordinate() != null) {
                        // A null end coordinate leaves endLatLng null, and a null start coordinate
                        // leaves startLatLng null; both are passed to the engine as they are.
                        endLatLng = new NaviLatLng(endPoi.getCoordinate().latitude, endPoi.getCoordinate().longitude);
                    }
                    if (engineType == 2) {
                        navi.calculateRideRoute(startLatLng, endLatLng);
                    } else if (engineType == 1) {
                        navi.calculateWalkRoute(startLatLng, endLatLng);
                    }
                }
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "calculateRoute");
        }
    }

    /**
     * Keeps viewSettings and viewOptions in step so applyPageLayout and syncSettingsFromOptions
     * later agree with the map's new auto-zoom state.
     */
    public void onScaleAutoChanged(boolean autoChange) {
        try {
            viewSettings.autoChangeZoom = autoChange;
            viewOptions.setAutoChangeZoom(autoChange);
            eyrieView.setAutoZoomMapLevel(autoChange);
            if (viewListener != null) {
                viewListener.onScaleAutoChanged(autoChange);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onScaleAutoChanged");
        }
    }

    // 按页面类型（1：导航页 2：规划页）配置鹰眼地图的展示元素
    private void applyPageLayout(int type) {
        // Search pages leave the map configured as it was; types 1 and 2 set the map up for
        // guidance and route selection respectively.
        if (this.eyrieView == null || type == 3) {
            return;
        }
        boolean isNavi = type == 1;
        if (viewOptions.isLayoutVisible()) {
            // The eagle map and the traffic bar are exclusive on guidance: with the eagle map
            // available and enabled, the eagle map is drawn and the bar is not, and on the route
            // page neither is drawn.
            boolean eagleVisible = isEagleAvailable() && viewSettings.eagleMapVisible;
            eyrieView.setEagleMapEnabled(eagleVisible && isNavi);
            eyrieView.setTmcWidgetEnabled(!eagleVisible && viewOptions.isTrafficBarEnabled() && isNavi);
            if (isNavi) {
                if (getCurrentPage() != null) {
                    getCurrentPage().setEagleMapVisible(eagleVisible);
                }
                eyrieView.setCrossWidgetEnabled(viewOptions.isEyrieCrossDisplay());
            } else {
                eyrieView.setCrossWidgetEnabled(false);
            }
        } else {
            // With the layout hidden there is no page, so the traffic bar follows only the option
            // and cross display is off.
            eyrieView.setCrossWidgetEnabled(false);
            eyrieView.setTmcWidgetEnabled(viewOptions.isTrafficBarEnabled());
        }
        eyrieView.setTrafficEnabled(viewSettings.trafficLine);
        eyrieView.setAutoZoomMapLevel(viewSettings.autoChangeZoom && isNavi);
        // The setShowCamera and setShowVectorline calls made later in this method override these
        // two, so the later conditions are the ones that end up in effect.
        eyrieView.setShowCamera(viewOptions.getRouteOverlayOptions().isShowCameOnRoute() && isNavi);
        eyrieView.setShowTurnArrow(viewOptions.isNaviArrowVisible() && isNavi);
        eyrieView.setShowVectorline(viewOptions.isLeaderLineEnabled() && isNavi);
        eyrieView.setShowCameraDistance((viewOptions.isShowCameraDistance() || AMapNaviSupport.getInstance(context).isShowCameraDistance()) && isNavi);
        eyrieView.setOverlayVisible(overlayVisible && isNavi);
        // The speed widget only appears on the guidance page with a visible layout while the
        // engine's naviType is 1.
        eyrieView.setSpeedWidgetEnabled(1 == getNavi().getNaviType() && isNavi && viewOptions.isLayoutVisible());
        eyrieView.setTimerConfig(viewOptions.isAutoLockCar() && isNavi, viewOptions.getLockMapDelayed());
        eyrieView.setShowCar(carOverlayVisible && isNavi);
        // On the route page the map is forced into overview and naviMode is set to 1 directly,
        // without setNaviMode. No listener callback or anchor update happens here, and
        // switchTrackingMode(0) is what setNaviMode(1) would have sent.
        if (!isNavi) {
            eyrieView.setShowModeWithCallback(2);
            naviMode = 1;
            eyrieView.switchTrackingMode(0);
            eyrieView.setNaviPageActive(false);
            eyrieView.setOverSpeedPulseEffective(false);
        } else {
            // Restores the saved showMode, then applies the settings' naviMode; because the route
            // page forced naviMode to 1, returning to guidance with a settings mode of 0 runs a
            // full setNaviMode switch, including the tracking mode and anchor.
            eyrieView.setShowModeWithCallback(showMode);
            setNaviMode(viewSettings.naviMode);
            eyrieView.setNaviPageActive(true);
            // The over-speed pulse follows the option only when s7.d() is true; otherwise it keeps
            // the value it already had.
            if (s7.d()) {
                eyrieView.setOverSpeedPulseEffective(viewOptions.isWidgetOverSpeedPulseEffective());
            }
        }
        RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
        // Falls back to a default RouteOverlayOptions so the camera flag below still has a value
        // when the options hold none.
        RouteOverlayOptions options = routeOverlayOptions == null ? new RouteOverlayOptions() : routeOverlayOptions;
        eyrieView.setShowCamera(options.isShowCameOnRoute() && isNavi);
        eyrieView.setShowVectorline(isNavi && viewOptions.isLeaderLineEnabled() && carOverlayVisible);
        // On guidance, backup routes need both auto drawing and the backup overlay option; on the
        // route page auto drawing alone is enough.
        if (isNavi) {
            eyrieView.setShowBackupRoute(viewOptions.isAutoDrawRoute() && viewOptions.isDrawBackUpOverlay());
        } else {
            eyrieView.setShowBackupRoute(viewOptions.isAutoDrawRoute());
        }
    }

    public void setShowDriveCongestion(boolean show) {
        try {
            if (eyrieView != null) {
                eyrieView.setShowDriveCongestion(show);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "setShowDriveCongestion");
        }
    }

    /**
     * The map is updated first, then viewSettings, which the current page and lazy widgets re-read
     * through applySettings.
     */
    public void setTrafficLine(boolean trafficLine) {
        try {
            if (eyrieView != null) {
                eyrieView.setTrafficEnabled(trafficLine);
            }
            if (viewSettings == null) {
                viewSettings = new NaviViewOptions();
            }
            viewSettings.trafficLine = trafficLine;
            BaseNaviView currentPage = getCurrentPage();
            if (currentPage != null) {
                currentPage.applySettings(viewSettings);
            }
            if (lazyViews != null) {
                lazyViews.applySettings(viewSettings);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "setTrafficLine");
        }
    }

    /**
     * The new mode is stored for later syncs, applied to the engine at once and then reported to
     * the external listener.
     */
    public void onControlMusicVolumeModeChanged(int mode) {
        try {
            viewSettings.controlMusicVolumeMode = mode;
            getNavi().setControlMusicVolumeMode(mode);
            if (viewListener != null) {
                viewListener.onControlMusicVolumeModeChanged(mode);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onControlMusicVolumeModeChanged");
        }
    }

    /**
     * The route page refreshes with the new strategy, the guidance page recalculates the current
     * route with it, and the search page only records it.
     */
    public void onStrategyChanged(int strategy) {
        try {
            routeStrategy = strategy;
            viewSettings.routeStrategy = strategy;
            if (viewListener != null) {
                viewListener.onStrategyChanged(strategy);
            }
            if (viewType == 2) {
                if (routePage != null) {
                    routePage.onStrategyChanged();
                }
            }
            if (viewType == 1) {
                getNavi().reCalculateRoute(strategy);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onStrategyChanged");
        }
    }

    // 切换到指定页面：启停定位与播报、更新我的位置图层、添加页面视图
    private void switchPage(PageEntry entry) {
        // Leaving guidance for the route page tells the external listener to stop speaking before
        // anything else changes.
        if (viewType == 1 && entry.viewType == 2) {
            if (viewListener != null) {
                viewListener.onStopSpeaking();
            }
        }
        // viewType changes before the page is built, so applyPageLayout and getCurrentPage below
        // already see the new page type.
        viewType = entry.viewType;
        BaseNaviView page = null;
        // Entering guidance removes restricted-area polygons, stops location fixes, starts speech
        // unless broadcastMode is 3, hides the location marker and circles and restores the
        // activity's original orientation.
        if (viewType == 1) {
            clearRestrictPolygons();
            if (this.locationClient != null) {
                com.amap.api.navi.core.c.a(TAG, "action:stopLocation ## 停止定位");
                this.locationClient.stopLocation();
            }
            if (3 != viewSettings.broadcastMode) {
                getNavi().startSpeak();
            } else {
                if (viewListener != null) {
                    viewListener.onStopSpeaking();
                }
            }
            if (myLocationMarker != null) {
                myLocationMarker.setVisible(false);
            }
            if (accuracyCircle != null) {
                accuracyCircle.setVisible(false);
            }
            if (accuracyCircleOuter != null) {
                accuracyCircleOuter.setVisible(false);
            }
            if (hostActivity != null) {
                if (defaultOrientation != Integer.MAX_VALUE) {
                    hostActivity.setRequestedOrientation(defaultOrientation);
                }
            }
        } else {
            // Any other page starts location fixes, stops the running guidance and speech, shows
            // the location marker, asks for portrait (1, SCREEN_ORIENTATION_PORTRAIT) and destroys
            // the guidance page so it is rebuilt on the next visit.
            if (locationClient != null) {
                locationClient.startLocation();
            }
            getNavi().stopNavi();
            getNavi().stopSpeak();
            if (myLocationMarker != null) {
                myLocationMarker.setVisible(true);
            }
            if (accuracyCircle != null) {
                accuracyCircle.setVisible(true);
            }
            if (accuracyCircleOuter != null) {
                accuracyCircleOuter.setVisible(true);
            }
            if (hostActivity != null) {
                hostActivity.setRequestedOrientation(1);
            }
            if (naviPage != null) {
                naviPage.destroy();
                naviPage = null;
            }
        }
        switch (entry.viewType) {
            case 1: {
                if (naviPage == null) {
                    naviPage = new NaviView(context);
                    naviPage.setDispatcher(dispatcher);
                }
                pageType = AmapPageType.NAVI;
                landscape = isLandscape();
                naviPage.setLandscape(landscape);
                naviPage.onCreate2();
                // Added at index 1, above the map at index 0; pushView and backView remove that
                // same index before a new page is shown.
                containerView.addView(naviPage, 1);
                naviPage.setViewOptions(viewOptions);
                page = naviPage;
                if (viewListener != null) {
                    viewListener.onViewTypeChanged(AmapPageType.NAVI);
                    eyrieView.clearMarkers();
                }
                break;
            }
            case 2: {
                if (routePage == null) {
                    routePage = new NaviRouteSelectView(context);
                    routePage.setDispatcher(dispatcher);
                }
                pageType = AmapPageType.ROUTE;
                Bundle bundle = entry.bundle;
                // A null bundle gets a new one, so the route page always receives the current
                // strategy under "strategy".
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("strategy", viewSettings.routeStrategy);
                routePage.setParams(bundle);
                containerView.addView(routePage, 1);
                if (viewListener != null) {
                    viewListener.onViewTypeChanged(AmapPageType.ROUTE);
                }
                page = routePage;
                break;
            }
            case 3: {
                if (searchPage == null) {
                    searchPage = new SearchPage(context);
                    searchPage.setDispatcher(dispatcher);
                }
                containerView.addView(searchPage, 1);
                searchPage.setParams(entry.bundle);
                // The search page is shown 200 ms after it is added, through a Handler bound to
                // the calling thread's looper.
                new Handler().postDelayed(new SearchPageShowRunnable(searchPage), 200L);
                page = searchPage;
                break;
            }
            default:
                break;
        }
        // Every page switch ends by reconfiguring map overlays, reapplying the map style and
        // pushing viewSettings to the new page and the lazy widgets.
        applyPageLayout(viewType);
        updateMapStyle();
        if (page != null) {
            page.applySettings(viewSettings);
        }
        if (lazyViews != null) {
            lazyViews.applySettings(viewSettings);
        }
    }

    /**
     * The new setting is stored for later syncs, applied to the engine at once and then reported
     * to the external listener.
     */
    public void onListenToVoiceDuringCallChanged(boolean listen) {
        try {
            viewSettings.listenToVoiceDuringCall = listen;
            getNavi().setListenToVoiceDuringCall(listen);
            if (viewListener != null) {
                viewListener.onListenToVoiceDuringCallChanged(listen);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onListenToVoiceDuringCallChanged");
        }
    }

    /**
     * With no page on the stack the margins are always 10 and 8; with a page each margin is the
     * larger of the argument and that floor, so 45 and 7 become 45 and 8. Nothing is applied while
     * the layout is hidden.
     */
    public void updateLogoPosition(int margin, int bottomMargin) {
        try {
            int left = 10;
            int bottom = 8;
            // 有页面时，Logo 左侧、下侧使用较大的边距
            if (stackDepth > 0) {
                left = Math.max(margin, left);
                bottom = Math.max(bottomMargin, bottom);
            }
            if (eyrieView != null && viewOptions.isLayoutVisible()) {
                eyrieView.setLogoMargins(left, bottom);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "updateLogoPosition");
        }
    }

    private boolean overlayVisible = true; // 是否显示鹰眼相关地图覆盖物

    /**
     * Padding comes from the options' rectangle when set, else from the argument, else from an
     * orientation-specific default. After applying it, the camera is fitted to the current path
     * over 300 ms, but only when a path exists and naviType is -1.
     */
    public void setWidgetFrame(Rect paddingRect) {
        try {
            RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
            Rect finalRect;
            if (routeOverlayOptions != null && routeOverlayOptions.getRect() != null) {
                finalRect = routeOverlayOptions.getRect();
            } else {
                finalRect = paddingRect;
            }
            if (finalRect == null) {
                if (isLandscape()) {
                    // Default rectangles are built from sums of w7.a(context, n) values in Rect's
                    // left, top, right, bottom order; landscape reserves a wide left side,
                    // portrait a tall top.
                    finalRect = new Rect(w7.a(context, 180) + w7.a(context, 68), w7.a(context, 58), w7.a(context, 40), w7.a(context, 65));
                } else {
                    finalRect = new Rect(w7.a(context, 65), w7.a(context, 114) + w7.a(context, 68), w7.a(context, 65), w7.a(context, 120));
                }
            }

            if (eyrieView != null) {
                eyrieView.setMapViewPadding(finalRect, viewWidth, viewHeight);
            }

            logCarPos("updateMapViewPadding " + describeThread()
                    + ", inputRect=" + describeRect(paddingRect)
                    + ", finalRect=" + describeRect(finalRect)
                    + ", viewSize=" + viewWidth + "x" + viewHeight
                    + ", anchor=" + mapAnchorX + "," + mapAnchorY
                    + ", currentViewType=" + viewType
                    + ", " + describeView("mainView", containerView)
                    + ", " + describeView("eyrieView", eyrieView));
            // 全览状态下调整地图视野
            AMapNaviPath path = getNavi().getNaviPath();
            if (path == null || getNavi().getNaviType() != -1) {
                logCarPos("updateMapViewPadding_skip_overview_camera naviType="
                        + getNavi().getNaviType()
                        + ", " + describePath(path)
                        + ", " + describeCamera());
                return;
            }
            LatLngBounds bounds = path.getBoundsForPath();
            logCarPos("updateMapViewPadding_before_overview_camera " + describeThread()
                    + ", finalRect=" + describeRect(finalRect)
                    + ", viewSize=" + viewWidth + "x" + viewHeight
                    + ", " + describePath(path)
                    + ", " + describeCamera());
            // The rectangle's sides are passed in left, right, top, bottom order, as
            // newLatLngBoundsRect takes its paddings.
            CameraUpdate update = CameraUpdateFactory.newLatLngBoundsRect(bounds, finalRect.left, finalRect.right, finalRect.top, finalRect.bottom);
            eyrieView.getMap().animateCamera(update, 300, null);
            logCarPos("updateMapViewPadding_after_overview_camera " + describeThread()
                    + ", finalRect=" + describeRect(finalRect)
                    + ", " + describeBounds(bounds)
                    + ", " + describeCamera());
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "updateMapViewPadding");
        }
    }

    /**
     * Needs at least two entries: it drops the top one and shows the one beneath with args
     * replacing its bundle, null included. With a route entry under a guidance entry, depth goes
     * from 2 to 1 and the route page is shown; with depth 1 it returns false so the caller can
     * exit.
     */
    public boolean backView(Bundle args) {
        try {
            if (stackDepth <= 1) {
                return false;
            }

            stackDepth--;
            PageEntry entry = viewStack[stackDepth - 1];
            entry.bundle = args;

            // 移除当前子视图（导航页、路线规划页等页面）
            if (containerView.getChildCount() > 1) {
                containerView.removeViewAt(1);
            }

            switchPage(entry);

            return true;
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "backView");
            return false;
        }
    }

    /**
     * A null argument keeps the current options but still re-runs the sync; the map view and
     * guidance page are handed the argument itself. Order matters: strategy and car type first,
     * then settings sync, overlay options, page checks and the keep-screen-on flag.
     */
    public void setViewOptions(AMapNaviViewOptions options) {
        try {
            if (null != options) {
                viewOptions = options;
            }
            logCarPos("setViewOptions " + describeThread()
                    + ", " + describeOptions()
                    + ", currentNaviMode=" + naviMode
                    + ", showMode=" + showMode
                    + ", " + describeView("mainView", containerView)
                    + ", " + describeView("eyrieView", eyrieView));
            routeStrategy = viewOptions.getRouteStrategy();

            if (eyrieView != null) {
                eyrieView.setViewOptions(options);
            }

            BaseNaviView baseView = getCurrentPage();
            if (baseView instanceof NaviView) {
                NaviView view = (NaviView) baseView;
                view.setViewOptions(options);
            }

            // 摩托车模式下默认使用摩托车车型
            if (viewOptions.getAMapNaviType() == AmapNaviType.MOTORCYCLE) {
                if (carInfo == null) {
                    carInfo = new AMapCarInfo();
                }
                carInfo.setCarType("11");
            }
            syncSettingsFromOptions(); //同步视图设置
            applyOverlayOptions(); //应用地图覆盖物配置

            checkViewOptions();
            this.containerView.setKeepScreenOn(getNavi().getNaviSetting().isScreenAlwaysBright());
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setViewOptions");
        }
    }


    /**
     * The current page view is removed from index 1 before switchPage adds the new one there, and
     * the new entry is recorded only afterwards.
     */
    private void pushView(int viewType1, Bundle params) {
        if (viewStack == null || viewStack.length == 0) {
            return;
        }

        if (containerView.getChildCount() > 1) {
            containerView.removeViewAt(1);
        }

        PageEntry pageEntry = new PageEntry(viewType1, params);
        switchPage(pageEntry);
        viewType = viewType1;
        viewStack[stackDepth++] = new PageEntry(viewType1, params);
    }

    private AMapNaviViewListener viewListener; // 对外事件监听

    /**
     * A null listener is ignored, so the previous listener stays in place; the map view also
     * receives each new listener.
     */
    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        if (null == listener) {
            return;
        }

        try {
            viewListener = listener;
            if (eyrieView != null) {
                eyrieView.addViewListener(listener);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setAMapNaviViewListener");
        }
    }

    /**
     * Only reacts when the map view's size has changed since the last call; it then refreshes the
     * landscape flag, the anchor and the page layout, and the layout rectangle arguments are used
     * only for logging.
     */
    public void onLayout(int x1, int y1, int x2, int y2) {
        try {
            if (this.viewHeight != eyrieView.getHeight() || this.viewWidth != eyrieView.getWidth()) {
                int oldWidth = viewWidth;
                int oldHeight = viewHeight;
                this.viewHeight = eyrieView.getHeight();
                this.viewWidth = eyrieView.getWidth();
                this.landscape = isLandscape();
                this.eyrieView.setLandscapeScreen(landscape);
                logCarPos("controller_onLayout_size_change " + describeThread()
                        + ", oldSize=" + oldWidth + "x" + oldHeight
                        + ", newSize=" + viewWidth + "x" + viewHeight
                        + ", layoutRect=" + x1 + "," + y1 + "," + x2 + "," + y2
                        + ", isLandscape=" + landscape
                        + ", " + describeView("mainView", containerView)
                        + ", " + describeView("eyrieView", eyrieView));
                updateMapAnchor();
                if (this.getCurrentPage() != null) {
                    this.getCurrentPage().refreshLayout();
                }
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onLayout");
        }
    }

    /**
     * The first call decodes the icon and adds a centred marker plus an inner and an outer circle,
     * both with the fix's accuracy as radius; later calls move all three and resize the circles.
     * Nothing is drawn without a map.
     */
    private void addMyLocationMarker(AMapLocation location) {
        try {
            AMap aMap = getAMap();
            if (aMap == null) {
                return;
            }
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            float accuracy = location.getAccuracy();

            if (this.myLocationMarker == null) {
                this.locationBitmap = BitmapFactory.decodeResource(a8.b(this.context), R.drawable.amap_navi_map_gps_locked);
                BitmapDescriptor mylocationIcon = BitmapDescriptorFactory.fromBitmap(locationBitmap);

                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(mylocationIcon)
                        .anchor(0.5f, 0.5f);

                this.myLocationMarker = aMap.addMarker(markerOptions);

                CircleOptions options1 = new CircleOptions()
                        .center(latLng)
                        .fillColor(Color.argb(100, 255, 218, 185));

                //定位内圈
                this.accuracyCircle = aMap.addCircle(options1.radius(accuracy).strokeColor(Color.argb(255, 255, 228, 185)).strokeWidth(5f));
                //定位外圈
                CircleOptions options2 = new CircleOptions()
                        .center(latLng)
                        .fillColor(Color.argb(70, 255, 218, 185))
                        .radius(accuracy)
                        .strokeColor(Color.argb(255, 255, 228, 185)).strokeWidth(0f);
                accuracyCircleOuter = aMap.addCircle(options2);
            } else {
                // 更新位置
                this.myLocationMarker.setPosition(latLng);
                // 更新精度圈
                this.accuracyCircle.setCenter(latLng);
                this.accuracyCircle.setRadius(accuracy);
                this.accuracyCircleOuter.setCenter(latLng);
                this.accuracyCircleOuter.setRadius(accuracy);

            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "addMyLocationMarker");
        }

    }

    /**
     * Passes the speed widget position to the map view unchanged.
     */
    public void layoutSpeed(int x, int y) {
        try {
            eyrieView.layoutSpeed(x, y);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "layoutSpeed");
        }
    }

    /**
     * Does nothing when the value is unchanged, and records it even without a map view. When the
     * eagle map is not available, the map is forced to no eagle map and a traffic bar, while the
     * listener still gets the requested value.
     */
    public void onEagleChanged(boolean isEagle) {
        try {
            if (viewSettings.eagleMapVisible == isEagle) return;
            viewSettings.eagleMapVisible = isEagle;
            if (eyrieView == null) return;
            if (isEagleAvailable()) {
                eyrieView.setEagleMapEnabled(isEagle); // 是否绘制鹰眼地图
                eyrieView.setTmcWidgetEnabled(!isEagle); // 是否绘制交通条
                if (viewType == 1) {
                    if (naviPage != null) {
                        naviPage.setEagleMapVisible(isEagle);
                        naviPage.setEagleOptions(true, isEagle);
                    }
                }
            } else {
                eyrieView.setEagleMapEnabled(false); // 是否绘制鹰眼地图
                eyrieView.setTmcWidgetEnabled(true); // 是否绘制交通条
                if (viewType == 1) {
                    if (naviPage != null) {
                        naviPage.setEagleMapVisible(false);
                        naviPage.setEagleOptions(false, false);
                    }
                }
            }

            if (viewListener != null) viewListener.onEagleChanged(isEagle);

        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onEagleChanged");
        }
    }

    /**
     * Changes the transparency of the host activity's window; without a host activity nothing
     * happens.
     */
    public void setWindowAlpha(float alpha) {
        try {
            if (hostActivity != null) {
                WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
                lp.alpha = alpha;
                hostActivity.getWindow().setAttributes(lp);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "setWindowAlphaPara");
        }

    }

    /**
     * Only reapplies a custom style; without one it does nothing, leaving day and night handling
     * to updateMapStyle.
     */
    public void reloadMapStyle() {
        String customStyle = viewOptions.getCustomMapStylePath();
        if (!TextUtils.isEmpty(customStyle)) { // 重新加载自定义地图样式
            eyrieView.setCustomMapStyle(customStyle);
        }
    }

    /**
     * Each lazy setter drops its argument when called before onCreate has created the holder.
     */
    public void setLazyDriveWayView(DriveWayView dwv) {
        try {
            if (lazyViews == null) {
                return;
            }
            this.lazyViews.setDriveWayView(dwv);
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLazyDriveWayView");
        }
    }


    public void setLazyDirectionView(DirectionView directionView) {
        try {
            if (lazyViews == null) {
                return;
            }
            this.lazyViews.setDirectionView(directionView);
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLazyDirectionView");
        }
    }


    public void setLazyTrafficButtonView(TrafficButtonView trafficButtonView) {
        try {
            if (lazyViews == null) {
                return;
            }
            this.lazyViews.setTrafficButtonView(trafficButtonView);
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLazyTrafficButtonView");
        }
    }


    public void setLazyNextTurnTipView(NextTurnTipView nextTurnTipView) {
        try {
            if (lazyViews == null) {
                return;
            }
            this.lazyViews.setNextTurnTipView(nextTurnTipView);
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLazyNextTurnTipView");
        }
    }


    public void setLazyZoomButtonView(ZoomButtonView zoomButtonView) {
        try {
            if (lazyViews == null) {
                return;
            }
            this.lazyViews.setZoomButtonView(zoomButtonView);
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLazyZoomButtonView");
        }
    }


    public void setLazyOverviewButtonView(OverviewButtonView overviewButtonView) {
        try {
            if (lazyViews != null) {
                this.lazyViews.setOverviewButtonView(overviewButtonView);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLazyOverviewButtonView");
        }
    }


    public void setLazyTrafficProgressBarView(TrafficProgressBar trafficProgressBar) {
        try {
            if (lazyViews == null) {
                return;
            }
            this.lazyViews.setTrafficProgressBar(trafficProgressBar);
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setLazyTrafficProgressBarView");
        }
    }

    /**
     * Stores the single external map-loaded listener that onMapLoaded calls after the view
     * listener.
     */
    public void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /**
     * Passes the five visibility flags to the map view in the same order they are received.
     */
    public void setRouteMarkerVisible(boolean startMarker, boolean endMarker, boolean wayMarker, boolean trafficEventMarker, boolean illegalCameraMarker) {
        try {
            if (eyrieView != null) {
                eyrieView.setRouteAnnotation(startMarker, endMarker, wayMarker, trafficEventMarker, illegalCameraMarker);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setRouteMarkerVisible");
        }
    }

    public void setOnMarkerClickListener(AMap.OnMarkerClickListener onMarkerClickListener) {
        try {
            this.markerClickListener = onMarkerClickListener;
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setOnMarkerClickListener");
        }
    }

    public void setOnPolylineClickListener(AMap.OnPolylineClickListener onPolylineClickListener) {
        try {
            this.polylineClickListener = onPolylineClickListener;
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setOnPolylineClickListener");
        }
    }

    /**
     * The colours are passed on in a different order than received: slow, congested and seriously
     * congested first, then type, light and smooth.
     */
    public void setTMCRouteColor(int type, int light, int smooth, int slow, int congested, int seriousCongested) {
        try {
            if (eyrieView != null) {
                eyrieView.setTmcRouteStatusColor(slow, congested, seriousCongested, type, light, smooth);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "setTMCRouteColor");
        }
    }

    /**
     * Keeps the guidance page in step with the map's mode and reports locking to the listener only
     * for mode 1; this controller's showMode field is not changed.
     */
    @Override
    public void onMapShowModeChanged(int mode) {
        try {
            if (naviPage != null) naviPage.setNaviViewType(mode);
            if (viewListener != null) {
                viewListener.onLockMap(mode == 1);
            }
        } catch (Throwable th) {
            w7.a(th, "AMapNaviViewController", "onMapShowModeChanged");
        }
    }

    /**
     * Polygons drawn for restricted areas on the route page; created on first use and emptied
     * whenever areas are reloaded or the guidance page is shown.
     */
    private List<Polygon> restrictPolygons = null;

    /**
     * Removes each non-null polygon from the map and empties the list, which stays allocated for
     * reuse.
     */
    private void clearRestrictPolygons() {
        if (restrictPolygons != null && restrictPolygons.size() > 0) {
            for (Polygon polygon : restrictPolygons) {
                if (polygon != null) {
                    polygon.remove();
                }
            }
            restrictPolygons.clear();
        }
    }

    /**
     * 获取路线的限行区域并绘制到地图上
     *
     * @param path
     */
    private void loadRestrictAreas(AMapNaviPath path) {
        // Old polygons are always cleared first, so leaving the conditions below unmet leaves the
        // map free of restricted areas.
        if (restrictPolygons == null) {
            restrictPolygons = new ArrayList<>();
        }
        clearRestrictPolygons();
        if (viewType == 2 && viewOptions.isRestrictAreaInfoStatus() && s7.e()) {
            // Runs only while z7.a is true and sets it false after the first successful report, so
            // the report is sent at most once while the flag stays false.
            if (z7.a) {  // 仅首次上报 O012
                try {
                    JSONObject json = new JSONObject();
                    json.put("DRAO", "DW"); //进入选路页面
                    z7.a(context, "O012", json);
                    z7.a = false;
                } catch (Throwable th) {

                }
            }

            getNavi().getRestrictareaInfo(path, new AMapNaviRestrictAreaInfoListener() {
                @Override
                public void onRestrictAreaInfoResult(final boolean isSuccess, final String taskId, final String errorInfo) {
                    // A failed request or a null result string draws nothing; the string parameter
                    // named taskId is what holds the JSON.
                    if (!isSuccess || taskId == null) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(taskId);
                        JSONArray citysArray = object.getJSONArray("citys");
                        // getJSONArray throws JSONException when the key is missing, which the
                        // catch below handles, so the null checks only guard the empty case.
                        if (citysArray == null || citysArray.length() <= 0) {
                            return;
                        }
                        for (int i = 0; i < citysArray.length(); i++) {
                            JSONObject cityObj = citysArray.getJSONObject(i);
                            JSONArray rulesArray = cityObj.getJSONArray("rules");
                            if (rulesArray == null || rulesArray.length() <= 0) {
                                continue;
                            }
                            for (int j = 0; j < rulesArray.length(); j++) {
                                JSONObject ruleObj = rulesArray.getJSONObject(j);
                                String allareapoints = ruleObj.getString("areapoints");
                                // 面数组
                                String[] areapointslistOfCity = allareapoints.split("\\|");
                                if (areapointslistOfCity == null || areapointslistOfCity.length <= 0) {
                                    continue;
                                }
                                for (String areapoints : areapointslistOfCity) {
                                    List<LatLng> latLngs = new ArrayList<>();
                                    PolygonOptions polygonOptions = new PolygonOptions();
                                    // 点数组
                                    String[] areapointslist = areapoints.split(";");
                                    for (String point : areapointslist) {
                                        // 经纬度数组
                                        String[] lonLats = point.split(",");
                                        // Points with fewer than two parts are skipped, and the
                                        // longitude-first text is swapped into LatLng's
                                        // latitude-first order.
                                        if (lonLats == null || lonLats.length < 2) {
                                            continue;
                                        }
                                        double lon = Double.valueOf(lonLats[0]);
                                        double lat = Double.valueOf(lonLats[1]);
                                        latLngs.add(new LatLng(lat, lon));
                                    }

                                    // A polygon is only added when the map still exists and at
                                    // least one point parsed; each added polygon is tracked so
                                    // clearRestrictPolygons can remove it.
                                    if (getAMap() != null && latLngs.size() > 0) {
                                        polygonOptions.addAll(latLngs)
                                                .fillColor(Color.argb(26, 255, 136, 134))
                                                .strokeColor(Color.argb(255, 255, 171, 171))
                                                .strokeWidth(5f);

                                        Polygon polygon = getAMap().addPolygon(polygonOptions);
                                        restrictPolygons.add(polygon);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Throwable th) {
                        w7.a(th, "AMapNaviViewController", "onRestrictAreaInfoResult");
                    }
                }
            });
        }
    }

    /**
     * The mode is stored in viewSettings, where stopSpeaking and switchPage check for mode 3, then
     * applied to the engine and reported to the listener.
     */
    public void onBroadcastModeChanged(int mode) {
        try {
            viewSettings.broadcastMode = mode;
            if (getNavi() != null) {
                getNavi().setBroadcastMode(mode);
            }

            if (viewListener != null) {
                viewListener.onBroadcastModeChanged(mode);
            }
        } catch (Throwable e) {
            w7.a(e, "AMapNaviViewController", "onBroadcastModeChanged");
        }
    }

    /**
     * Prefixes every diagnostic line with "CarPosDiag" so they can be filtered together.
     */
    private void logCarPos(String message) {
        com.amap.api.navi.core.c.a(TAG, "CarPosDiag " + message);
    }

    /**
     * Reports the current thread's name and whether it is the main looper's thread.
     */
    private String describeThread() {
        return "thread=" + Thread.currentThread().getName() + ", mainThread=" + (Looper.myLooper() == Looper.getMainLooper());
    }

    private String describeContext(Context context) {
        if (context == null) {
            return "null";
        }
        return context.getClass().getName();
    }

    /**
     * The display id needs API 17 and the attachment check needs API 19; on older versions they
     * appear as -1 and false.
     */
    private String describeView(String name, View view) {
        if (view == null) {
            return name + "=null";
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Display display = null;
        if (Build.VERSION.SDK_INT >= 17) {
            display = view.getDisplay();
        }
        boolean attached = Build.VERSION.SDK_INT >= 19 && view.isAttachedToWindow();
        return name + "{class=" + view.getClass().getName()
                + ", attached=" + attached
                + ", displayId=" + (display == null ? -1 : display.getDisplayId())
                + ", size=" + view.getWidth() + "x" + view.getHeight()
                + ", pos=" + view.getLeft() + "," + view.getTop()
                + ", screen=" + location[0] + "," + location[1]
                + ", translation=" + view.getTranslationX() + "," + view.getTranslationY()
                + ", scale=" + view.getScaleX() + "," + view.getScaleY()
                + ", visibility=" + view.getVisibility()
                + ", windowToken=" + (view.getWindowToken() != null)
                + "}";
    }

    /**
     * Formats the rectangle as left, top, right, bottom.
     */
    private String describeRect(Rect rect) {
        if (rect == null) {
            return "null";
        }
        return rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
    }

    /**
     * Includes the matched step, link and point indices that onLocationChange uses to look up the
     * current link.
     */
    private String describeLocation(AMapNaviLocation location) {
        if (location == null) {
            return "location=null";
        }
        NaviLatLng coord = location.getCoord();
        return "location{lat=" + (coord == null ? "null" : coord.getLatitude())
                + ", lon=" + (coord == null ? "null" : coord.getLongitude())
                + ", match=" + location.isMatchNaviPath()
                + ", step=" + location.getCurStepIndex()
                + ", link=" + location.getCurLinkIndex()
                + ", point=" + location.getCurPointIndex()
                + ", speed=" + location.getSpeed()
                + ", bearing=" + location.getBearing()
                + ", roadBearing=" + location.getRoadBearing()
                + ", accuracy=" + location.getAccuracy()
                + ", locationType=" + location.getLocationType()
                + ", time=" + location.getTime()
                + "}";
    }

    private String describeBounds(LatLngBounds bounds) {
        if (bounds == null) {
            return "bounds=null";
        }
        LatLng southwest = bounds.southwest;
        LatLng northeast = bounds.northeast;
        return "bounds{sw=" + describeLatLng(southwest) + ", ne=" + describeLatLng(northeast) + "}";
    }

    private String describeLatLng(LatLng latLng) {
        if (latLng == null) {
            return "null";
        }
        return latLng.latitude + "," + latLng.longitude;
    }

    /**
     * Summarises the path's id, label, length, time, centre and bounds for the overview camera
     * logs.
     */
    private String describePath(AMapNaviPath path) {
        if (path == null) {
            return "path=null";
        }
        NaviLatLng center = path.getCenterForPath();
        return "path{id=" + path.getPathid()
                + ", labelId=" + path.getLabelId()
                + ", length=" + path.getAllLength()
                + ", time=" + path.getAllTime()
                + ", center=" + (center == null ? "null" : center.getLatitude() + "," + center.getLongitude())
                + ", " + describeBounds(path.getBoundsForPath())
                + "}";
    }

    /**
     * Never throws: a missing map or camera gives "camera=null" and any exception is reported by
     * its class name.
     */
    private String describeCamera() {
        try {
            AMap aMap = eyrieView == null ? null : eyrieView.getMap();
            CameraPosition cameraPosition = aMap == null ? null : aMap.getCameraPosition();
            if (cameraPosition == null) {
                return "camera=null";
            }
            return "camera{target=" + describeLatLng(cameraPosition.target)
                    + ", zoom=" + cameraPosition.zoom
                    + ", tilt=" + cameraPosition.tilt
                    + ", bearing=" + cameraPosition.bearing
                    + "}";
        } catch (Throwable e) {
            return "camera=error:" + e.getClass().getSimpleName();
        }
    }

    /**
     * Combines the current and target show mode with page, mode, anchor, size, path, last engine
     * location, camera and view state for one log line.
     */
    private String describeShowModeChange(String source, int targetShowMode) {
        AMapNavi navi = getNavi();
        AMapNaviPath path = navi == null ? null : navi.getNaviPath();
        return describeThread()
                + ", source=" + source
                + ", oldShowMode=" + showMode
                + ", targetShowMode=" + targetShowMode
                + ", currentViewType=" + viewType
                + ", naviType=" + (navi == null ? "null" : navi.getNaviType())
                + ", currentNaviMode=" + naviMode
                + ", isMapLoaded=" + mapLoaded
                + ", anchor=" + mapAnchorX + "," + mapAnchorY
                + ", viewSize=" + viewWidth + "x" + viewHeight
                + ", " + describePath(path)
                + ", lastLocation=" + describeLocation(lastNaviLocation)
                + ", " + describeCamera()
                + ", " + describeView("mainView", containerView)
                + ", " + describeView("eyrieView", eyrieView);
    }

    private int defaultOrientationUnused;

    /**
     * Starts true; setCarOverlayVisible stores it, and onStartNavi and applyPageLayout apply it,
     * the latter only on the guidance page.
     */
    private boolean carOverlayVisible = true;

}
