/*
 * Hosts a TextureMapView inside a FrameLayout and drives a native AMapNaviCoreEyrieViewManager
 * that draws routes, widgets and an eagle-eye map over that map. initialize creates the map,
 * registers this view for the map's load, camera, touch, marker, polyline, resource and
 * single-click interceptor callbacks, builds the native manager and pushes default styles.
 * onMapLoaded activates the manager with the map's native controller, and deactivate or
 * destroyForEngine tear it down. Touches, eagle clicks, zoom buttons and timed MessageHandler
 * messages all funnel into applyShowMode, which switches the show mode, moves the camera from
 * viewOptions and notifies listeners. Padding, anchor and widget frames go to the manager once a
 * real size is known, and onRequest answers the map's image requests.
 */
package com.amap.api.navi.custom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.col._3nsl.a8;
import com.amap.api.col._3nsl.de_2;
import com.amap.api.col._3nsl.s7;
import com.amap.api.col._3nsl.w7;
import com.amap.api.col._3nsl.y7;
import com.amap.api.col._3nsl.z7;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviResourceProxy;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.R;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteArrowStyle;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import com.autonavi.ae.maps.CoreTexture;
import com.autonavi.ae.svg.SVG;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieManager;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;
import com.autonavi.base.ae.gmap.AMapAppRequestParam;
import com.autonavi.base.ae.gmap.AMapAppResourceItem;
import com.autonavi.base.ae.gmap.ResourceCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONObject;

public class NaviEyrieView extends FrameLayout implements
        CustomRenderer,
        AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener,
        AMap.OnMapTouchListener,
        AMap.OnMarkerClickListener,
        AMap.OnPolylineClickListener,
        AMap.AMapAppResourceRequestListener,
        AMap.SignleClickInterceptorListener {
    /**
     * Static, so one table is shared by every instance. initialize fills it only while it is
     * empty, parsing each JSON key as an int and lowercasing each value.
     */
    public static SparseArray<String> resourceIdImages = new SparseArray<>();
    /**
     * Filled in the same pass as resourceIdImages, one entry per element of the I18N JSON array,
     * in array order.
     */
    public static ArrayList<String> i18nResourceNames = new ArrayList<>();

    /**
     * Bound to the main looper, so every message runs on the main thread. Holding the view through
     * a WeakReference means a queued or delayed message does not keep the view reachable, and once
     * the view is collected its messages are dropped.
     */
    protected static class MessageHandler extends Handler {
        private WeakReference<NaviEyrieView> mView;
        public MessageHandler(NaviEyrieView view) {
            super(Looper.getMainLooper());
            mView = new WeakReference<NaviEyrieView>(view);
        }
        @Override
        public void handleMessage(Message msg) {
            try {
                final NaviEyrieView view = mView.get();
                if (view == null) {
                    return;
                }

                // Message codes: 1001 is posted with a delay by applyShowMode to return to mode 1.
                // 1002 and 1003 come from postBeginAnimation and postEndAnimation. 1004 comes from
                // onDrawFrame. 1005 is posted one second after setScaleControls(true).
                switch (msg.what) {
                    case 1001:
                        view.updateShowMode(1);
                        break;

                    case 1002:
                        beginAnimation(view);
                        break;

                    case 1003:
                        endAnimation(view);
                        break;

                    case 1004:
                        view.performRender();
                        break;

                    case 1005:
                        view.setScaleControls(false);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Limits diagnostic logging: after five calls, logs at most once per three seconds.
     */
    private boolean isUpdateAllowed() {
        // The counter grows on every call, refused or not, while lastUpdateTime moves only when a
        // call passes. Example: the first five calls pass. A sixth call 2000 ms after the fifth is
        // refused. A call 3001 ms after the last pass goes through and restarts the window.
        updateCount = updateCount + 1;
        long time = System.currentTimeMillis();
        if (updateCount > 5 && time - lastUpdateTime <= 3000L)
            return false;
        
        lastUpdateTime = time;
        return true;
    }
    

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. The setCustomImageTypeN
     * methods pass these bytes together with the bitmap's pixel width and height, not the encoded
     * length in pixels.
     */
    private byte[] encodePng(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] res = byteArrayOutputStream.toByteArray();
        return res;
    }
    

    /**
     * Remembered because setCrossWidgetEnabled reaches the manager only while activated.
     * onMapLoaded replays this value after activation.
     */
    private boolean crossWidgetEnabled = true;
    /**
     * -1 means unset. onLayout uses the stored frame only when all four values are at least 0,
     * which happens after setWidgetFrameRect. frameRight and frameBottom hold the third and fourth
     * arguments of that call, which go to setWidgetFrame as width and height.
     */
    private int frameBottom = -1;
    private int frameLeft = -1;
    private int frameRight = -1;
    private int frameTop = -1;
    private final NaviViewCallback callback;
    /**
     * Volatile because touch handlers and setEagleMapEnabled read and write it. It gates every
     * eagle-map hit test.
     */
    private volatile boolean eagleMapEnabled = false;
    /**
     * Anchor fractions of the view size. With the defaults on a 1080x1920 view the anchor sits at
     * pixel 540,1440, the anchorPx value that setAnchor logs. setMapViewPadding mirrors anchorX to
     * 1 - anchorX when w7.c() is true.
     */
    private float anchorX = 0.5F;
    private float anchorY = 0.75F;
    private Activity activity;
    protected MessageHandler handler;
    /**
     * When enabled, any show mode other than 1 posts message 1001 after timerDelay milliseconds,
     * which switches the map back to mode 1.
     */
    private boolean timerEnabled = true;
    private long timerDelay = 7000L;
    /**
     * Integer.MAX_VALUE is a sentinel, so the first applyCamera call sees the zoom and tilt
     * options as changed.
     */
    private int lastZoom = Integer.MAX_VALUE;
    private int lastTilt = Integer.MAX_VALUE;
    /**
     * Modes used here: 1 is the only mode in which applyCamera moves the camera and the mode the
     * timer returns to. Eagle-map clicks toggle between 1 and 2. Touches and zoom buttons set 3,
     * or keep 2 when the map is already in 2.
     */
    protected int showMode = 1;
    /**
     * Both flags are changed under the NaviEyrieView.class lock. Only deactivate sets
     * deactivating, and only to true, so after deactivate every later onMapLoaded returns at once.
     */
    private volatile boolean deactivating = false;
    private volatile boolean activated = false;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private List<AMapNaviViewListener> viewListeners = new ArrayList<>();
    private AMap map;
    private Resources resources;
    private AMapNavi navi;
    private TextureMapView mapView;
    private Context context;
    /**
     * Copy of a padding rect that arrived before the view had a size. retryMapPadding applies it,
     * and setMapViewPadding clears it once it succeeds.
     */
    private Rect pendingPadding;
    private AMapNaviCoreEyrieViewManager eyrieViewManager;
    private com.amap.api.navi.core.EyrieViewObserver coreCallback;
    private GestureDetector gestureDetector;
    private AMapNaviCoreEyrieManager eyrieManager;
    private CoreRouteArrowStyle arrowStyle = new CoreRouteArrowStyle();
    /**
     * Mirror the showCross and showCameraAndTraffic flags last sent to the manager.
     * drawPathMarkers uses them to decide which markers to add.
     */
    private boolean showFootIcons;
    private boolean showAnnotations;
    private Bitmap footTurnPointBitmap;
    private Bitmap ferryBitmap;
    private BitmapDescriptor limitIcon81;
    private BitmapDescriptor limitIcon82;
    private BitmapDescriptor forbiddenIcon4;
    private BitmapDescriptor forbiddenIcon0;
    private BitmapDescriptor forbiddenIcon1;
    private BitmapDescriptor forbiddenIcon2;
    private BitmapDescriptor forbiddenIcon3;
    private BitmapDescriptor trafficIncidentIcon;
    /**
     * Every marker created by addMarker. clearMarkers removes them from the map and empties the
     * list.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * State for isUpdateAllowed. Both values are shared by every log site that calls it.
     */
    private int updateCount;
    private long lastUpdateTime;
    /**
     * Last laid-out size. Starting at 0 means the first layout with a non-zero size always runs
     * the positioning code in onLayout.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * callback may be null. Every use below checks it first.
     */
    public NaviEyrieView(Context context, NaviViewCallback callback) {
        super(context);
        this.callback = callback;
        initialize(context);
    }

    /**
     * Fed by onTouch through gestureDetector. Every boolean override returns false, so the
     * detector never reports an event as consumed.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // A tap on the eagle map is handled by handleEagleClick. Only taps outside it reach
            // onClick and the native manager.
            if (!handleEagleClick(event.getX(), event.getY())) {
                onClick(event.getX(), event.getY());
            }
            return false;
        }

        @Override public boolean onDown(MotionEvent event) {
            // With the eagle map shown, a press outside it switches to mode 3. onTouch applies the
            // same rule to the same event.
            if (eagleMapEnabled && !isEagleMapClicked(event.getX(), event.getY())) {
                updateShowMode(3);
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {
            return false;
        }


        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            onLongPressAt(event.getX(), event.getY());
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }
    }
    /**
     * Null bitmaps are ignored. Non-null ones are PNG-encoded and sent as custom route image type
     * 4. The sibling setCustomImageType methods differ only in the type id.
     */
    public void setCustomImageType4(Bitmap customImage) {
        if (customImage != null) {
            byte[] bytes = encodePng(customImage);
            setCustomRouteImage(4, bytes, bytes.length, customImage.getWidth(), customImage.getHeight());
        }
    }

    public AMap getMap() {
        return map;
    }

    public void setCustomImageType0(Bitmap customImage) {
        if (customImage != null) {
            byte[] bytes = encodePng(customImage);
            setCustomRouteImage(0, bytes, bytes.length, customImage.getWidth(), customImage.getHeight());
        }
    }

    public void setShowCar(boolean isShow) {
        if (eyrieViewManager != null) {
            eyrieViewManager.setShowCar(isShow);
        }
    }

    public void setMapType(int mapType) {
        // Only map types 4 and 6 are accepted. Any other value returns without changing anything.
        if (mapType != 4 && mapType != 6)
            return;
        
        // Nothing happens when the map already has this type, so the manager's night flag is only
        // updated on a real change.
        if (this.map.getMapType() != mapType) {
            this.map.setMapType(mapType);
            // The flag is read back from the map after setting it. For example, switching from 4
            // to 6 sends updateMapViewIsNight(true), and switching back sends false.
            boolean isNightModeFlag = this.map.getMapType() == 4 ? false : true;
            if (eyrieViewManager != null) {
                eyrieViewManager.updateMapViewIsNight(isNightModeFlag);
            }
        }
    }

    public void switchTrackingMode(int trackingMode) {
        if (eyrieViewManager != null) {
            // The log reports currentNaviMode as a fixed 0.
            logDebug("switchTrackingMode " + describeThread() + ", trackingMode=" + trackingMode +
                    ", currentNaviMode=0, showMode=" + showMode +
                    ", anchor=" + anchorX + "," + anchorY +
                    ", " + describeView("eyrieView", this));
            eyrieViewManager.switchTrackingMode(trackingMode);
        }
    }

    /**
     * The teardown is posted to the main-looper handler, so it runs on the main thread after
     * messages already ahead of it. The order matters: native state is destroyed first, then every
     * other pending message and callback on the handler is dropped, so no queued render or timer
     * runs against destroyed native state.
     */
    public void destroyForEngine(final long engineId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                destroyNative();
                
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                
                if (map != null) {
                    map.removeOnMapLoadedListener(NaviEyrieView.this);
                    map.removeOnCameraChangeListener(NaviEyrieView.this);
                    map.removeOnMapTouchListener(NaviEyrieView.this);
                    map.removeOnMarkerClickListener(NaviEyrieView.this);
                    map.removeOnPolylineClickListener(NaviEyrieView.this);
                    map.removeAMapAppResourceListener(NaviEyrieView.this);
                    map.removeSignleClickInterceptorListener(NaviEyrieView.this);
                }
                
                removeAllViews();
                
                // The map view itself is destroyed only when its native engine id equals engineId.
                // Otherwise only listeners and child views are removed.
                if (map.getNativeMapEngineID() == engineId) {
                    mapView.onDestroy();
                }
            }
        });
    }

    @Override
    public void onMapLoaded() {
        // Once deactivate has started, a late map-load callback neither activates the manager nor
        // notifies the callback.
        if (deactivating) {
            return;
        }
        
        try {
            this.navi = AMapNavi.getInstance(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        logDebug("onMapLoaded " + describeThread() + ", activated=" + activated +
                ", showMode=" + showMode + ", naviMode=" + 0 +
                ", anchor=" + anchorX + "," + anchorY +
                ", nativeMapEngineId=" + (map == null ? -1 : map.getNativeMapEngineID()) +
                ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
        
        // The lock is the class object, so activation and deactivation are serialized across every
        // NaviEyrieView instance. A second onMapLoaded while activated only logs.
        synchronized (NaviEyrieView.class) {
            if (activated) {
                logDebug("onActivate_ignore_activated " + describeThread() + ", " + describeView("eyrieView", this));
            } else {
                logDebug("onActivate " + describeThread() +
                        ", nativeMapEngineId=" + (map != null ? map.getNativeMapEngineID() : -1) +
                        ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
                // Activation uses getNativeMapController, while initialize passed
                // getNativeMapEngineID to nativeInit. These are two different values from the map.
                long engineId = map.getNativeMapController();
                if (eyrieViewManager != null) {
                    eyrieViewManager.activate(engineId);
                }
                activated = true;
            }
        }
        
        // Replays the stored cross-widget flag, which setCrossWidgetEnabled could not forward
        // before activation.
        setCrossWidgetEnabled(crossWidgetEnabled);
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    public void deactivate() {
        // deactivating is set before taking the lock, so only the first call does the work. That
        // same flag also blocks any later onMapLoaded. Exceptions are printed, not rethrown.
        try {
            if (!deactivating) {
                deactivating = true;
                synchronized (NaviEyrieView.class) {
                    if (activated) {
                        if (eyrieViewManager != null) {
                            eyrieViewManager.deactivate();
                        }
                        activated = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the pause to the map view and clears the process-wide foreground flag in
     * AMapNaviCoreManager. resume does the opposite.
     */
    public void pause() {
        try {
            mapView.onPause();
            AMapNaviCoreManager.setTheAppInForeground(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        try {
            mapView.onResume();
            AMapNaviCoreManager.setTheAppInForeground(true);
            logDebug("onResume " + describeThread() + ", showMode=" + showMode +
                    ", activated=" + activated +
                    ", anchor=" + anchorX + "," + anchorY +
                    ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logDebug("onAttachedToWindow " + describeThread() + ", currentSize=" + getWidth() + "x" + getHeight() +
                ", pendingPadding=" + pendingPadding +
                ", showMode=" + showMode +
                ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
        // Posted rather than run directly, so the retry happens after the current message. By then
        // a layout pass may have given the view a size. retryMapPadding returns at once when no
        // padding is pending.
        post(new Runnable() {
            @Override
            public void run() {
                retryMapPadding("attached");
            }
        });
    }

    /**
     * Camera changes are passed on only when a callback exists. They do not alter the show mode.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        if (callback != null) {
            callback.onCameraChange(position);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (callback != null) {
            callback.onCameraChangeFinish(position);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Whatever thread the renderer calls this on, the message makes performRender run on the
        // main looper. An empty message is sent for every frame.
        handler.sendEmptyMessage(1004);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        try {
            // Only a real size change repositions the widgets. Repeated layouts at the same size
            // return here.
            if (screenHeight == getHeight() && screenWidth == getWidth()) {
                return;
            }
            
            int oldWidth = screenWidth;
            int oldHeight = screenHeight;
            screenHeight = getHeight();
            screenWidth = getWidth();
            logDebug("onLayout_size_change " + describeThread() +
                    ", oldSize=" + oldWidth + "x" + oldHeight +
                    ", newSize=" + screenWidth + "x" + screenHeight +
                    ", layoutRect=" + left + "," + top + "," + right + "," + bottom +
                    ", anchor=" + anchorX + "," + anchorY +
                    ", showMode=" + showMode +
                    ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
            
            // The eagle map sits that margin above the bottom edge. The margin comes from a
            // different dimension resource in landscape and in portrait.
            int marginRes = isLandscape() ? R.dimen.drive_common_margin_small : R.dimen.navi_below_margin_footer;
            int eagleMargin = (int) resources.getDimension(marginRes);
            float eagleY = screenHeight - eagleMargin;
            
            // When w7.c() is true the eagle x is w7.a(context, 120). Otherwise it is the view
            // width minus 15, for example 1065 on a 1080-wide view.
            if (w7.c()) {
                setEaglePosition(w7.a(context, 120), eagleY);
            } else {
                setEaglePosition(screenWidth - 15, eagleY);
            }
            
            // A frame stored by setWidgetFrameRect takes precedence over the computed defaults for
            // widget 1.
            if (frameLeft >= 0 && frameTop >= 0 && frameBottom >= 0 && frameRight >= 0) {
                setWidgetFrame(1, frameLeft, frameTop, frameRight, frameBottom);
            } else {
                boolean isLandscape = isLandscape();
                int width = screenWidth;
                int height = screenHeight;
                
                int defaultMargin = w7.a(context, 13);
                int offset = w7.a(context, 15);
                
                // Example: on a 1080-wide view with w7.c() false, the first position value is 1080
                // - w7.a(context, 13) - w7.a(context, 15). With w7.c() true it is just
                // w7.a(context, 15).
                int calculatedRight;
                if (w7.c()) {
                    calculatedRight = offset;
                } else {
                    calculatedRight = width - defaultMargin - offset;
                }
                
                int calculatedTop;
                int calculatedBottom;
                if (isLandscape) {
                    calculatedTop = w7.a(context, 33);
                    calculatedBottom = w7.a(context, 154);
                } else {
                    calculatedTop = w7.a(context, 140);
                    calculatedBottom = w7.a(context, 350);
                }
                
                // The four computed values fill setWidgetFrame's left, top, width and height
                // parameters in the order written. The fourth value is the view height minus the
                // orientation-dependent bottom offset.
                setWidgetFrame(1, calculatedRight, calculatedTop, defaultMargin, height - calculatedBottom);
            }
            
            // A new size can make pending padding applicable, so the cross widget is re-laid-out
            // and the padding is retried after the widget frames.
            setEyrieCrossDisplay(isLandscape(), screenWidth, screenHeight);
            retryMapPadding("layout_size_change");
            
        } catch (Throwable e) {
            // The Throwable is printed and also passed to de_2.a with a class and method label. It
            // is not rethrown, so layout itself completes.
            e.printStackTrace();
            de_2.a(e, "AMapNaviView", "onLayout(boolean changed, int left, int top, int right, int bottom)");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false when there is no callback. Otherwise the callback's answer decides whether
        // the click counts as consumed.
        return callback != null && callback.onMarkerClick(marker);
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        if (callback != null) {
            callback.onPolylineClick(polyline);
        }
    }

    /**
     * Answers the map's image requests in two stages. The first asks the manager for a custom
     * texture by URL. If that gives nothing, the image is built from an external proxy, a drawable
     * resource or an SVG asset. Exactly one of callSuccess or callFailed is called for each
     * request with a non-null callback.
     */
    @Override
    public void onRequest(AMapAppRequestParam requestParam) {
        if (requestParam == null || requestParam.getCallback() == null) {
            return;
        }
        
        ResourceCallback callback = requestParam.getCallback();
        AMapAppResourceItem resourceItem = new AMapAppResourceItem();
        float imageScale = 1.0f;
        
        if (requestParam.getUrl() != null && eyrieViewManager != null) {
            String rawPath = requestParam.getUrl();
            CoreTexture texture = eyrieViewManager.getCustomImage(rawPath);
            if (texture != null && callback != null) {
                resourceItem.setData(texture.data);
                resourceItem.setImageWidth(texture.width);
                resourceItem.setImageHeight(texture.height);
                resourceItem.setSize(texture.data.length);
                resourceItem.setPreAlpha(true);
                resourceItem.setImageScale(1.0f);
                resourceItem.setResourceType(1);
            }
        }
        
        // The fallback runs when the texture stage produced no positive size. resourceItem is
        // reset to null, so only a successfully built bitmap can lead to success.
        if (resourceItem.getSize() <= 0L) {
            Context context = this.context;
            InputStream inputStream = null;
            Bitmap bitmap = null;
            // stays null unless a bitmap could be loaded
            resourceItem = null;

            try {
                // URLs containing amap_navi_external_image are resolved only through the navi
                // resource proxy. With no proxy, bitmap stays null and the request fails.
                if (requestParam.getUrl().contains("amap_navi_external_image")) {
                    AMapNaviResourceProxy proxy = AMapNavi.getInstance(context).getNaviResourceProxy();

                    if (proxy != null) {
                        bitmap = proxy.getResourceFromExternal(requestParam.getUrl());
                    }
                } else {
                    // The key is the file name between the last slash and the last dot. For
                    // example, .../horusAssets/cloudres/arrow.png gives horus_arrow, and
                    // .../icons/car.png gives car. A URL with no dot after its last slash makes
                    // substring throw, and the catch turns that into a failure.
                    int star = requestParam.getUrl().lastIndexOf("/") + 1;
                    int end = requestParam.getUrl().lastIndexOf(".");
                    String key;
                    if (requestParam.getUrl().indexOf("horusAssets/cloudres") != -1) {
                        key = "horus_" + requestParam.getUrl().substring(star, end);
                    } else {
                        key = requestParam.getUrl().substring(star, end);
                    }
                    if (requestParam.getResourceType() == 1) {
                        // The identifier is looked up as a drawable in package com.amap.api.navi.
                        // A name that does not exist gives id 0, which openRawResource rejects
                        // with an exception, so the request fails.
                        int id = a8.b(context).getIdentifier(key, "drawable", "com.amap.api.navi");

                        TypedValue typedValue = new TypedValue();
                        inputStream = a8.b(context).openRawResource(id, typedValue);

                        bitmap = BitmapFactory.decodeStream(inputStream);

                        // The resource's density is normalised first. DENSITY_DEFAULT becomes 160
                        // dpi, and DENSITY_NONE becomes 0 so that no scaling is applied.
                        int density = typedValue.density;

                        if (density == TypedValue.DENSITY_DEFAULT) {
                            density = DisplayMetrics.DENSITY_DEFAULT;
                        } else if (density == TypedValue.DENSITY_NONE) {
                            density = 0;
                        }

                        int screenDensity = 0;

                        DisplayMetrics dm = context.getResources().getDisplayMetrics();

                        if (dm != null) {
                            screenDensity = dm.densityDpi;
                        }

                        // Example: a drawable from a 240 dpi folder on a 480 dpi screen gives
                        // imageScale 2.0. If either density is 0 the scale stays 1.0.
                        if (screenDensity > 0 && density > 0) {
                            imageScale = (float) screenDensity / (float) density;
                        }
                    } else if (requestParam.getResourceType() == 2) {
                        // SVG assets are read from assets/svg/<key>.svg. They are rendered at the
                        // document's own size, so a PictureDrawable's intrinsic size equals that
                        // size and the bitmap matches it. A zero width or height makes
                        // createBitmap throw, which ends in failure.
                        SVG svg = SVG.getFromAsset(context.getAssets(), "svg/" + key + ".svg");

                        if (svg != null) {
                            int width = (int) svg.getDocumentWidth();
                            int height = (int) svg.getDocumentHeight();

                            Picture picture = svg.renderToPicture(width, height);

                            Drawable drawable = new PictureDrawable(picture);

                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

                            Canvas canvas = new Canvas(bitmap);

                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

                            drawable.draw(canvas);
                        }
                    }
                }

                if (bitmap != null) {
                    // The item carries raw pixels in the bitmap's own layout, not an encoded
                    // image. The reported size is rowBytes times height.
                    ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());

                    bitmap.copyPixelsToBuffer(buffer);

                    resourceItem = new AMapAppResourceItem();
                    resourceItem.setData(buffer.array());
                    resourceItem.setImageWidth(bitmap.getWidth());
                    resourceItem.setImageHeight(bitmap.getHeight());
                    resourceItem.setSize(bitmap.getRowBytes() * bitmap.getHeight());
                    resourceItem.setPreAlpha(bitmap.hasAlpha());
                    resourceItem.setImageScale(imageScale);
                    resourceItem.setResourceType(1);

                    // Recycling is done only after the pixels have been copied into the buffer's
                    // own array, which the item keeps.
                    bitmap.recycle();

                    buffer.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in the fallback clears the item, so the request ends in callFailed
                // with the original URL.
                resourceItem = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (resourceItem != null && resourceItem.getSize() > 0L) {
            callback.callSuccess(resourceItem);
        } else {
            callback.callFailed(requestParam.getUrl());
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        w7.a(activity, map, event);
        
        int eventType;
        // Action mapping for the manager: DOWN gives 0, UP gives 1, CANCEL gives 3, and everything
        // else gives 5. getAction includes pointer-index bits, so pointer down and pointer up
        // events also map to 5.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            eventType = 0;
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            eventType = 1;
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            eventType = 3;
        } else {
            eventType = 5;
        }
        
        // Any touch switches to mode 3 unless the eagle map is shown and the touch lands on it.
        if (!eagleMapEnabled) {
            updateShowMode(3);
        } else if (!isEagleMapClicked(event.getX(), event.getY())) {
            updateShowMode(3);
        }
        
        float x = event.getX();
        float y = event.getY();
        // The order is fixed: the native manager sees the event first, then the gesture detector,
        // which may trigger click, eagle or long-press handling, then the external callback.
        if (eyrieViewManager != null) {
            eyrieViewManager.onTouchEvent(x, y, eventType);
        }
        
        gestureDetector.onTouchEvent(event);
        
        if (callback != null) {
            callback.onTouch(event);
        }
    }

    public void setCustomImageType3(Bitmap customBitmap) {
        if (customBitmap != null) {
            byte[] imageData = encodePng(customBitmap);
            setCustomRouteImage(3, imageData, imageData.length, customBitmap.getWidth(), customBitmap.getHeight());
        }
    }

    public void setCustomImageType1(Bitmap customBitmap) {
        if (customBitmap != null) {
            byte[] imageData = encodePng(customBitmap);
            setCustomRouteImage(1, imageData, imageData.length, customBitmap.getWidth(), customBitmap.getHeight());
        }
    }

    /**
     * Goes straight to applyShowMode, so view listeners are told about the change but
     * callback.onMapShowModeChanged is not.
     */
    public void setShowModeWithCallback(int mode) {
        applyShowMode(mode, true, false);
    }

    /**
     * arrowStyle is one shared object. Each setter changes one field and resends the whole style,
     * so earlier wall, surface and 3D settings persist. Without a manager the field is left
     * unchanged too.
     */
    public void setArrowWallColor(int color) {
        if (eyrieViewManager != null) {
            arrowStyle.wallColor = color;
            eyrieViewManager.setRouteArrowStyle(arrowStyle);
        }
    }

    public void setVectorlineColor(int color) {
        if (eyrieViewManager != null) {
            eyrieViewManager.setVectorlineColor(color);
        }
    }

    /**
     * True when the activity requested landscape, or the activity's or the context's configuration
     * is landscape. Any Throwable while checking yields false.
     */
    public boolean isLandscape() {
        try {
            return (this.activity != null
                    && ((activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    || (activity.getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)))
                    ||
                    (this.context != null
                            && this.context.getResources()
                            .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isTravelActive() {
        boolean result = false;
        
        if (navi != null && navi.getTravelInfo() != null) {
            int travelType = navi.getTravelInfo().getTravelType();
            // Only travel types 2, 3 and 4 count as active. A missing navi instance or travel info
            // gives false.
            if (travelType == 2 || travelType == 3 || travelType == 4) {
                result = true;
            }
        }
        
        return result;
    }

    public void setShowRoute(boolean isShowRoute) {
        if (eyrieViewManager != null) {
            eyrieViewManager.setShowRoute(isShowRoute);
        }
    }

    public void performRender() {
        // Frame tasks run only between activation and deactivation.
        if (activated && eyrieViewManager != null) {
            eyrieViewManager.performTasksBeforeFrameRendering();
        }
    }

    @Override
    public boolean isInterceptorSignleClick(MotionEvent event) {
        // Returning true intercepts the map's single click when it lands on the shown eagle map.
        // GestureListener handles that tap instead.
        return eagleMapEnabled && isEagleMapClicked(event.getX(), event.getY());
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {

    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {

    }

    @Override
    public void OnMapReferencechanged() {

    }

    public void zoomIn() {
        try {
            // Mode 2 is kept if already active. Otherwise the zoom switches to mode 3. zoomOut
            // follows the same rule.
            int showMode = 2;
            if (this.showMode != 2) {
                showMode = 3;
            }
            updateShowMode(showMode);
            // applyShowMode has just set scale controls to mode == 3. This call shows them in
            // every case and restarts the one-second hide.
            setScaleControls(true);
            map.animateCamera(CameraUpdateFactory.zoomIn());

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void zoomOut() {
        try {
            int showMode = 2;
            if (this.showMode != 2) {
                showMode = 3;
            }
            updateShowMode(showMode);
            setScaleControls(true);
            map.animateCamera(CameraUpdateFactory.zoomOut());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onLongPressAt(float x, float y) {
        if (eyrieViewManager != null) {
            eyrieViewManager.onLongPress(x, y);
        }
    }

    /**
     * Before activation or without a manager the request is dropped, not deferred.
     */
    static void beginAnimation(NaviEyrieView view) {
        if (!view.activated || view.eyrieViewManager == null)
            return;
        
        view.eyrieViewManager.beginAnimationTask();
    }

    private void applyCamera() {
        try {
            // Zoom is applied only while auto-zoom is off. lastZoom and lastTilt record the option
            // even when the mode is not 1, so a value set in mode 2 or 3 is not replayed when the
            // mode later returns to 1.
            if (viewOptions.getZoom() != lastZoom && !viewOptions.isAutoChangeZoom()) {
                lastZoom = viewOptions.getZoom();
                if (showMode == 1) {
                    map.moveCamera(CameraUpdateFactory.zoomTo(lastZoom));
                }
            }
            if (viewOptions.getTilt() != lastTilt) {
                lastTilt = viewOptions.getTilt();
                if (showMode == 1) {
                    map.moveCamera(CameraUpdateFactory.changeTilt(lastTilt));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Failures are printed and passed to de_2.a with a class and method label, not
            // rethrown.
            de_2.a(e, "EyrieView", "changeCamera");
        }
    }

    public void setCustomMapStyle(String path) {
        // A null or empty path leaves the current style untouched.
        if (!TextUtils.isEmpty(path)) {
            map.setCustomMapStyle(new CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleDataPath(path));
        }
    }

    public boolean isAutoZoom() {
        return viewOptions != null && viewOptions.isAutoChangeZoom();
    }

    public void postBeginAnimation() {
        // Routed through the handler so beginAnimationTask runs on the main looper.
        handler.sendEmptyMessage(1002);
    }

    public void setShowTurnArrow(boolean isShowTurnArrow) {
        if (eyrieViewManager != null) {
            eyrieViewManager.setShowTurnArrow(isShowTurnArrow);
        }
    }

    public void setLandscapeScreen(boolean isLandscape) {
        if (eyrieViewManager != null) {
            eyrieViewManager.setIsLandscapeScreen(isLandscape);
        }
    }

    public void onClick(float x, float y) {
        if (eyrieViewManager != null) {
            eyrieViewManager.onClick(x, y);
        }
    }

    static void endAnimation(NaviEyrieView view) {
        if (!view.activated || view.eyrieViewManager == null)
            return;
        
        view.eyrieViewManager.endAnimationTask();
    }

    public boolean setCommonOverlayData(String data) {
        // False when there is no manager. Otherwise it returns the manager's result.
        return eyrieViewManager != null && eyrieViewManager.setCommonOverlayData(data);
    }

    public void setTimerConfig(boolean isTimerEnabled, long time) {
        // Only later applyShowMode calls use these values. A 1001 message already queued keeps its
        // original delay.
        this.timerEnabled = isTimerEnabled;
        this.timerDelay = time;
    }

    public void setZoom(int zoom) {
        // An unchanged zoom does nothing. Otherwise the option is updated and the camera moves
        // only in mode 1 without auto-zoom.
        if (zoom == viewOptions.getZoom())
            return;

        viewOptions.setZoom(zoom);
        applyCamera();
    }

    public void onCreateMapView(Bundle bundle) {
        try {
            logDebug("onCreate " + describeThread() + ", showMode=" + showMode +
                    ", anchor=" + anchorX + "," + anchorY +
                    ", nativeMapEngineId=" + (map == null ? -1 : map.getNativeMapEngineID()) +
                    ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
            // The map view's lifecycle depends on the owner calling this, just as it must call
            // pause, resume and saveState.
            mapView.onCreate(bundle);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void updateNaviPath() {
        if (eyrieViewManager != null) {
            eyrieViewManager.updateNaviPath();
        }
    }

    private void updateShowMode(int mode) {
        // The callback is notified only when applyShowMode reports an actual change.
        if (applyShowMode(mode, true, false) && this.callback != null) {
            this.callback.onMapShowModeChanged(mode);
        }
    }

    /**
     * Switches the map show mode; while the timer is enabled, any mode other than 1 falls back to 1 after the delay.
     */
    private boolean applyShowMode(int mode, boolean needCallBack, boolean isForce) {
        // For any mode other than 1 with the timer on, a pending 1001 is removed. It is reposted
        // with timerDelay only when the navi type is not -1. Example: mode 3 at t=0 with delay
        // 7000 returns to mode 1 at t=7000, but another touch at t=5000 moves that to t=12000.
        if ((mode == 1 ? 1 : 0) == 0 && this.timerEnabled) {
            this.handler.removeMessages(1001);
            if (this.navi.getNaviType() != -1) {
                this.handler.sendEmptyMessageDelayed(1001, this.timerDelay);
            }
        } else if (!(this.timerEnabled || !this.handler.hasMessages(1001))) {
            this.handler.removeMessages(1001);
        }
        // Runs before the same-mode check, so repeated calls still show or hide the scale
        // controls.
        setScaleControls(mode == 3);
        // A same-mode request without isForce returns false with no manager call and no listener
        // notification. updateShowMode always passes isForce as false.
        if (this.showMode == mode && !isForce) {
            logDebug("updateMapShowMode_ignore_same showMode=" + mode +
                    ", currentShowMode=" + this.showMode +
                    ", needCallBack=" + needCallBack +
                    ", isForce=" + isForce);
            return false;
        } else {
            logDebug("updateMapShowMode " + describeThread() +
                    ", oldMode=" + this.showMode + ", newMode=" + mode +
                    ", needCallBack=" + needCallBack + ", isForce=" + isForce +
                    ", naviType=" + this.navi.getNaviType() +
                    ", engineType=" + this.navi.getEngineType() +
                    ", " + describeView("eyrieView", this));
            this.showMode = mode;
            if (this.eyrieViewManager != null) {
                this.eyrieViewManager.switchShowMode(mode);
            }
            // With engine type -1, showMode and the manager are still updated, but the camera and
            // view listeners are not.
            if (-1 != this.navi.getEngineType()) {
                applyCamera();
                if (needCallBack) {
                    Iterator<AMapNaviViewListener> it = this.viewListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onNaviViewShowMode(mode);
                    }
                }
            }
            return true;
        }
    }

    private boolean handleEagleClick(float x, float y) {
        boolean isClickEagleMap = false;
        // With the eagle map disabled this returns false and leaves the mode alone. With it
        // enabled, a hit toggles between modes 2 and 1. A miss sets mode 3 and returns false, so
        // the tap still reaches onClick.
        if (this.eagleMapEnabled) {
            if (this.eyrieViewManager != null) {
                isClickEagleMap = this.eyrieViewManager.isClickEagleMap(x, y);
            }
            if (isClickEagleMap) {
                if (this.showMode != 2) {
                    updateShowMode(2);
                } else {
                    updateShowMode(1);
                }
                return isClickEagleMap;
            }
            updateShowMode(3);
        }
        return isClickEagleMap;
    }

    public void setWidgetFrameRect(int x, int y, int width, int height) {
        // Stored so onLayout can re-apply the frame after every size change. The third and fourth
        // values are kept as frameRight and frameBottom.
        this.frameLeft = x;
        this.frameTop = y;
        this.frameRight = width;
        this.frameBottom = height;
        setWidgetFrame(1, x, y, width, height);
    }

    public void setTmcRouteStatusColor(int slowColor, int congestedColor, int seriouslyCongestedColor, int closedColor, int unknownColor, int smoothColor) {
        // When s7.b() is true all six colors are passed in order. Otherwise the sixth native
        // argument is congestedColor and smoothColor is not used.
        if (s7.b()) {
            setTmcStatusColorsNative((long) slowColor, (long) congestedColor, (long) seriouslyCongestedColor, (long) closedColor, (long) unknownColor, (long) smoothColor);
            return;
        }
        setTmcStatusColorsNative(slowColor, (long) congestedColor, seriouslyCongestedColor, closedColor, unknownColor, (long) congestedColor);
    }

    /**
     * The sixth argument is called arrowMidColor here. initialize passes a default for it that
     * depends on s7.b().
     */
    private void setTmcStatusColorsNative(long slowColor, long congestedColor, long seriouslyCongestedColor, long closedColor, long unknownColor, long arrowMidColor) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setTMCRouteStatusColor(slowColor, congestedColor, seriouslyCongestedColor, closedColor, unknownColor, arrowMidColor);
        }
    }

    public void setLockPosition(int left, int top) {
        // Widget type 4 gets a square frame whose sides are w7.a(context, 60). layoutSpeed does
        // the same for widget type 2.
        setWidgetFrame(4, left, top, w7.a(this.context, 60), w7.a(this.context, 60));
    }

    private void setWidgetFrame(int widgetType, int left, int top, int width, int height) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setWidgetFrame(widgetType, left, top, width, height);
        }
    }

    public void setEyrieCrossDisplay(boolean isLandscape, int keyWidth, int keyHeight) {
        // Does nothing unless the options enable the cross display. An explicit rect from the
        // options for the current orientation wins, and its right and bottom go to setWidgetFrame
        // as width and height.
        if (this.viewOptions.isEyrieCrossDisplay()) {
            Rect land = isLandscape ? this.viewOptions.getEyrieCrossLandscape() : this.viewOptions.getEyrieCrossVertical();
            if (land != null) {
                setWidgetFrame(3, land.left, land.top, land.right, land.bottom);
            } else if (isLandscape) {
                int yDimen = w7.a(this.context, 4);
                // Landscape width is half the view width plus w7.a(context, 2). For example, a
                // 2340-wide view gives 1170 plus that value. With w7.c() true the x position is
                // mirrored to keyWidth - w7.a(context, 4) - width.
                int width = (keyWidth / 2) + w7.a(this.context, 2);
                int top = w7.a(this.context, 81);
                int height = keyHeight - w7.a(this.context, 82);
                if (w7.c()) {
                    setWidgetFrame(3, (keyWidth - yDimen) - width, top, width, height);
                } else {
                    setWidgetFrame(3, yDimen, top, width, height);
                }
            } else {
                int yDimension = w7.a(this.context, 5);
                int yDimension2 = w7.a(this.context, 50);
                // Portrait height is 40% of the view height minus w7.a(context, 1). For example,
                // 1920 gives 768 before the subtraction. The width is the view width minus
                // w7.a(context, 10).
                int i = (int) (((double) keyHeight) * 0.4d);
                setWidgetFrame(3, yDimension, yDimension2, keyWidth - w7.a(this.context, 10), i - w7.a(this.context, 1));
            }
        }
    }

    public void setEagleMapEnabled(boolean isShowEagleMap) {
        // The flag is stored even without a manager, because touch handling reads it. The TMC
        // widget is always set to the opposite of the eagle map.
        this.eagleMapEnabled = isShowEagleMap;
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setWidgetEagleMapffective(isShowEagleMap);
            setTmcWidgetEnabled(!isShowEagleMap);
            if (isShowEagleMap) {
                // Only the screen size is filled in this padding, and the same size is sent again
                // on each enable. The eagle position below uses the same formula as onLayout.
                CoreMapViewPadding padding = new CoreMapViewPadding();
                padding.screenWidth = this.screenWidth;
                padding.screenHeight = this.screenHeight;
                if (this.eyrieViewManager != null) {
                    this.eyrieViewManager.setPagePadding(padding);
                }
                int mSize = isLandscape() ? R.dimen.drive_common_margin_small : R.dimen.navi_below_margin_footer;
                int footMarginBottom = (int) this.resources.getDimension(mSize);
                if (w7.c()) {
                    setEaglePosition((float) w7.a(this.context, 120), (float) (this.screenHeight - footMarginBottom));
                } else {
                    setEaglePosition((float) (this.screenWidth - 15), (float) (this.screenHeight - footMarginBottom));
                }
            }
            try {
                // While z7.b is true, enabling the eagle map sends a JSON object through z7.a and
                // then clears z7.b, so later enables skip it. Any Throwable here is ignored.
                if (isShowEagleMap && z7.b) {
                    JSONObject data = new JSONObject();
                    data.put("EME", "SW");
                    z7.a(this.context, "O012", data);
                    z7.b = false;
                }
            } catch (Throwable e) {
            }
        }
    }

    public void setOverSpeedPulseEffective(boolean isOverSpeedPulseEffective) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setWidgetOverSpeedPulseEffective(isOverSpeedPulseEffective);
        }
    }

    private void setEaglePosition(float x, float y) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setEaglePosition(x, y);
        }
    }

    public void layoutSpeed(int left, int top) {
        setWidgetFrame(2, left, top, w7.a(this.context, 60), w7.a(this.context, 60));
    }

    public void setOverlayVisible(boolean visible) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowEagleOverlay(visible);
        }
    }

    public void setTMCRouteLayout(int drawMode, int layerWidth, int layerWidthOutside, int maskWidth) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setTMCRouteLayout(drawMode, layerWidth, layerWidthOutside, maskWidth);
        }
    }

    public void setNaviPageActive(boolean active) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setNaviPageActive(active);
        }
    }

    public void setSpeedWidgetEnabled(boolean enabled) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setWidgetSpeedEffective(enabled);
        }
    }

    public void setTmcWidgetEnabled(boolean isShowTMC) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setWidgetTMCEffective(isShowTMC);
        }
    }

    public void setAutoZoomMapLevel(boolean autoZoomMapLevel) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.switchAutoZoomMapLevel(autoZoomMapLevel);
        }
    }

    public void setShowBackupRoute(boolean showBackupRoute) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.switchShowBackupRoute(showBackupRoute);
        }
    }

    private void initialize(Context context) {
        try {
            // A y7 context is replaced by its base context before anything else uses this.context.
            if (context instanceof y7) {
                this.context = ((y7) context).getBaseContext();
            } else {
                this.context = context;
            }
            logDebug("init_begin " + describeThread() + ", inputContext=" + describeContext(context) +
                    ", baseContext=" + describeContext(this.context) +
                    ", " + describeView("eyrieView", this));
            this.resources = a8.b(this.context);
            this.activity = w7.a(this.context);
            this.navi = AMapNavi.getInstance(this.context);
            this.handler = new MessageHandler(this);
            Context appContext = this.context.getApplicationContext();
            // The map view is built on the application context. Listeners are registered only
            // after the map exists, so callbacks cannot arrive before these fields are set.
            this.mapView = new TextureMapView(appContext);
            addView(this.mapView);
            this.mapView.setVisibility(VISIBLE);
            this.map = this.mapView.getMap();
            logDebug("init_mapView_created " + describeThread() +
                    ", activity=" + describeContext(this.activity) +
                    ", appContext=" + describeContext(appContext) +
                    ", nativeMapEngineId=" + (map == null ? -1 : map.getNativeMapEngineID()) +
                    ", " + describeView("eyrieView", this) +
                    ", " + describeView("mapView", mapView));
            this.map.addOnMapLoadedListener(this);
            this.map.addOnCameraChangeListener(this);
            this.map.addOnMapTouchListener(this);
            this.map.addOnMarkerClickListener(this);
            this.map.addOnPolylineClickListener(this);
            this.map.addAMapAppResourceListener(this);
            this.map.addSignleClickInterceptorListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The manager and observer are created outside the first try, so they exist even if the
        // map setup above threw.
        this.eyrieViewManager = new AMapNaviCoreEyrieViewManager();
        this.coreCallback = new com.amap.api.navi.core.EyrieViewObserver(this.context, this);
        try {
            this.eyrieManager = new AMapNaviCoreEyrieManager();
            // The resource tables and the horusAssets copy run only while the static table is
            // empty. Parse errors are printed, and the rest of initialize continues.
            if (resourceIdImages.size() == 0) {
                JSONObject jsonObject = new JSONObject(this.eyrieManager.getResourceIdImageJson());
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    resourceIdImages.put(Integer.parseInt(key), jsonObject.getString(key).toLowerCase());
                }
                JSONArray i18nJsonArray = new JSONArray(this.eyrieManager.getI18NResourceIdImageJson());
                for (int i = 0; i < i18nJsonArray.length(); i++) {
                    String i18nName = i18nJsonArray.getString(i);
                    i18nResourceNames.add(i18nName);
                }
                // copy the bundled horus assets into the app's files directory
                String pathName = "horusAssets";
                // Copies the bundled horusAssets tree into the app files directory. nativeInit
                // below receives that directory with a trailing separator.
                copyAssets(this.context, pathName, "/" + pathName);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        this.gestureDetector = new GestureDetector(this.context, new GestureListener(), new Handler(Looper.getMainLooper()));
        this.map.setCustomRenderer(this);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        boolean hasKeyPoint = s7.b();
        float density = this.context.getResources().getDisplayMetrics().density;
        int engineId = this.map.getNativeMapEngineID();
        if (eyrieViewManager != null) {
            String pathName = "horusAssets";
            String horusPath = this.context.getFilesDir().getAbsolutePath() + File.separator + pathName + File.separator;
            // nativeInit takes the map's engine id, the screen density and the s7.b() result. It
            // runs before any style setter below, and they all go to the same manager.
            this.eyrieViewManager.nativeInit(coreCallback, density, engineId, hasKeyPoint, horusPath);
        }
        float scaleFactor = this.context.getResources().getDisplayMetrics().density;
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setScreenScale(scaleFactor);
        }
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setCarCompassRadius(48);
        }
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setVectorlineWidth(2);
        }
        // Default TMC colors. Only the sixth value changes with hasKeyPoint.
        setTmcStatusColorsNative(4278227455L, 4278237727L, 4294949376L, 4294122784L, 4289202443L, !hasKeyPoint ? 4278237727L : 4278291561L);
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setTMCStyle(4291940817L, 3, 35, 35, 3, 31, 19);
        }
        if (this.eyrieViewManager != null) {
            // Set together with the manager call, so drawPathMarkers starts out showing annotation
            // and foot markers.
            this.showFootIcons = true;
            this.showAnnotations = true;
            this.eyrieViewManager.setShowRouteAnnotation(true, true, true, true, true);
        }
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowGreyAfterPass(true);
        }
        // Bitmaps and descriptors are decoded once here and reused by every drawPathMarkers call.
        this.footTurnPointBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_foot_turnpoint);
        this.ferryBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_car_ferry);
        Resources resource = a8.b(context);
        this.limitIcon81 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_roadfacility_81));
        this.limitIcon82 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_roadfacility_82));
        this.forbiddenIcon4 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_4));
        this.forbiddenIcon0 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_0));
        this.forbiddenIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_1));
        this.forbiddenIcon2 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_2));
        this.forbiddenIcon3 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_3));
        this.trafficIncidentIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_layer_texture_roadclose_normal));

    }

    public void setCustomImageType5(Bitmap customImage) {
        if (customImage != null) {
            byte[] bytes = encodePng(customImage);
            setCustomRouteImage(5, bytes, bytes.length, customImage.getWidth(), customImage.getHeight());
        }
    }

    public void saveState(Bundle bundle) {
        // Exceptions from the map view are printed and ignored.
        try {
            this.mapView.onSaveInstanceState(bundle);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void retryMapPadding(String reason) {
        // Returns at once with nothing pending. A view still without size keeps the pending rect
        // for the next attach, layout or post.
        if (pendingPadding == null)
            return;
        
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            logDebug("setMapViewPadding_skip_invalid_size " + describeThread() +
                    ", reason=" + reason +
                    ", currentSize=" + width + "x" + height +
                    ", rect=" + pendingPadding +
                    ", showMode=" + showMode +
                    ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
        } else {
            logDebug("setMapViewPadding_retry_pending " + describeThread() +
                    ", reason=" + reason +
                    ", currentSize=" + width + "x" + height +
                    ", rect=" + pendingPadding +
                    ", showMode=" + showMode +
                    ", " + describeView("eyrieView", this) + ", " + describeView("mapView", mapView));
            // Passes the current size, so setMapViewPadding takes its normal path and clears
            // pendingPadding.
            setMapViewPadding(pendingPadding, width, height);
        }
    }

    /**
     * This and the next two notify methods only forward to the callback when one exists.
     */
    public void notifyNaviRouteHighlight(long routeId, int type) {
        if (this.callback != null) {
            this.callback.onNaviRouteHighlightChange(routeId, type);
        }
    }

    public void notifyCrossImageVisibility(boolean isShow) {
        if (this.callback != null) {
            this.callback.showOrHideCrossImage(isShow);
        }
    }

    public void notifySpeedSegment(boolean isHighSpeedSegment, float speed) {
        if (this.callback != null) {
            this.callback.speedViewShowOrHideIntervalSegment(isHighSpeedSegment, speed);
        }
    }

    public void setAnchor(double anchorX, double anchorY) {
        // Doubles are narrowed to float. The stored anchor is also read by later setMapViewPadding
        // calls, but the current padding is not re-sent here.
        this.anchorX = (float) anchorX;
        this.anchorY = (float) anchorY;
        logDebug("setCustomizedLockCenter " + describeThread() + ", anchor=" + this.anchorX + "," + this.anchorY +
                ", size=" + getWidth() + "x" + getHeight() +
                ", showMode=" + this.showMode +
                ", naviMode=" + 0 + ", " + describeView("eyrieView", this) +
                ", " + describeView("mapView", mapView));
        float anchorXValue = this.anchorX;
        float anchorYValue = this.anchorY;
        if (eyrieViewManager != null) {
            logDebug("updateMapViewScreenAnchor_to_native " + describeThread() +
                    ", anchor=" + anchorXValue + "," + anchorYValue + ", anchorPx=" + ((int) (getWidth() * anchorXValue)) + "," + ((int) (getHeight() * anchorYValue)) +
                    ", currentSize=" + getWidth() + "x" + getHeight() +
                    ", showMode=" + showMode + ", " + describeView("eyrieView", this));
            eyrieViewManager.updateMapViewScreenAnchor(anchorXValue, anchorYValue);
        }
    }

    public void setArrowStyle3d(boolean is3d, float p) {
        if (eyrieViewManager != null) {
            arrowStyle.is3d = is3d;
            // The width is truncated toward zero, so 12.7 becomes 12.
            arrowStyle.width = (int) p;
            eyrieViewManager.setRouteArrowStyle(arrowStyle);
        }
    }

    public void setCustomRouteImage(int imageType, byte[] data, int size, float width, float height) {
        if (eyrieViewManager != null) {
            eyrieViewManager.setCustomRouteImage(imageType, data, size, width, height);
        }
    }

    /**
     * Without a manager nothing counts as an eagle-map hit.
     */
    public boolean isEagleMapClicked(float x, float y) {
        if (eyrieViewManager != null) {
            return eyrieViewManager.isClickEagleMap(x, y);
        }
        return false;
    }

    public void setDriveGuideAnimation(boolean isAnimation) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setDriveGuideNaviAnimation(isAnimation);
        }
    }

    public void setTilt(int tilt) {
        // An unchanged tilt does nothing. Otherwise the camera tilts only while in mode 1.
        if (tilt == viewOptions.getTilt())
            return;

        viewOptions.setTilt(tilt);
        applyCamera();
    }

    public void setMapViewPadding(Rect padding, int size_width, int size_height) {
        if (padding == null) {
            logDebug("setMapViewPadding_skip_null_rect " + describeThread() +
                    ", inputSize=" + size_width + "x" + size_height +
                    ", currentSize=" + getWidth() + "x" + getHeight() +
                    ", showMode=" + showMode + ", " + describeView("eyrieView", this) +
                    ", " + describeView("mapView", mapView));
            return;
        }

        // Positive explicit sizes win. A zero or negative one falls back to the view's current
        // width or height.
        int viewWidth = size_width > 0 ? size_width : getWidth();
        int viewHeight = size_height > 0 ? size_height : getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            // no valid size yet: keep the padding and retry once laid out
            this.pendingPadding = new Rect(padding);
            logDebug("setMapViewPadding_delay_invalid_size " + describeThread() +
                    ", inputSize=" + size_width + "x" + size_height +
                    ", currentSize=" + getWidth() + "x" + getHeight() +
                    ", rect=" + this.pendingPadding +
                    ", showMode=" + this.showMode +
                    ", " + describeView("eyrieView", this) +
                    ", " + describeView("mapView", mapView));
            // The posted retry runs on a later main-thread message. Attach and layout also retry,
            // and the first one with a valid size applies the padding.
            post(new Runnable() {
                @Override
                public void run() {
                    retryMapPadding("post");
                }
            });
            return;
        }
        pendingPadding = null;

        CoreMapViewPadding coreMapViewPadding = new CoreMapViewPadding();

        // When w7.c() is true, left and right padding swap and the horizontal ratio becomes 1 -
        // anchorX. Example: padding 100,0,20,300 with anchor 0.3,0.75 sends left 20, right 100 and
        // ratio 0.7. Otherwise it sends left 100, right 20 and ratio 0.3.
        if(w7.c()){
            coreMapViewPadding.paddingLeft = padding.right;
            coreMapViewPadding.paddingRight = padding.left;
            coreMapViewPadding.widthProjectRatio = 1.0f - anchorX;
        } else {
            coreMapViewPadding.paddingLeft = padding.left;
            coreMapViewPadding.paddingRight = padding.right;
            coreMapViewPadding.widthProjectRatio = anchorX;
        }

        coreMapViewPadding.paddingTop = padding.top;
        coreMapViewPadding.paddingBottom = padding.bottom;
        coreMapViewPadding.heightProjectRatio = anchorY;
        coreMapViewPadding.screenWidth = viewWidth;
        coreMapViewPadding.screenHeight = viewHeight;

        // Each call consumes two counts of isUpdateAllowed, one for each log line, so the two log
        // sites throttle each other.
        if (isUpdateAllowed()) {
            logDebug("setMapViewPadding " + describeThread() +
                    ", " + describePadding(coreMapViewPadding) +
                    ", currentSize=" + getWidth() + "x" + getHeight() +
                    ", anchor=" + anchorX + "," + anchorY +
                    ", showMode=" + showMode + ", " + describeView("eyrieView", this) +
                    ", " + describeView("mapView", mapView));
        }

        if (this.eyrieViewManager != null) {
            if (isUpdateAllowed()) {
                logDebug("updateMapViewPadding_to_native " + describeThread() +
                        ", " + describePadding(coreMapViewPadding) +
                        ", currentSize=" + getWidth() + "x" + getHeight() +
                        ", showMode=" + showMode + ", " + describeView("eyrieView", this));
            }
            this.eyrieViewManager.updateMapViewPadding(coreMapViewPadding);
        }
    }

    public void setLogoMargins(int leftMargin, int bottomMargin) {
        map.getUiSettings().setLogoLeftMargin(leftMargin);
        map.getUiSettings().setLogoBottomMargin(bottomMargin);
    }

    public void drawPathMarkers(AMapNaviPath path) {
        // Markers from earlier calls are not removed here. Calling it again without clearMarkers
        // adds duplicates. The path must be non-null.
        if (path.getLimitInfos() != null) {
            List<AMapNaviLimitInfo> limitInfos = path.getLimitInfos();
            for (int i = 0; i < limitInfos.size(); i++) {
                AMapNaviLimitInfo limitInfo = limitInfos.get(i);
                byte type = limitInfo.type;
                BitmapDescriptor icon = null;

                // Only limit types 81 and 82 have icons. Other types are skipped, as are all
                // markers while showAnnotations is false.
                switch (type) {
                    case (byte) 81:
                        icon = limitIcon81;
                        break;
                    case (byte) 82:
                        icon = limitIcon82;
                        break;
                }

                if (icon != null && showAnnotations) {
                    LatLng latLng = new LatLng(limitInfo.latitude, limitInfo.longitude);
                    // The source info is attached to the marker, so whoever handles onMarkerClick
                    // can read it back.
                    addMarker(icon, latLng, true).setObject(limitInfo);
                }
            }
        }

        if (path.getForbiddenInfos() != null) {
            List<AMapNaviForbiddenInfo> forbiddenInfos = path.getForbiddenInfos();
            for (int i = 0; i < forbiddenInfos.size(); i++) {
                AMapNaviForbiddenInfo info = forbiddenInfos.get(i);
                int forbiddenType = info.forbiddenType;
                BitmapDescriptor icon = null;
                // Forbidden types 0 to 4 each have their own icon. Any other type gets no marker.
                switch (forbiddenType) {
                    case 0:
                        icon = forbiddenIcon0;
                        break;
                    case 1:
                        icon = forbiddenIcon1;
                        break;
                    case 2:
                        icon = forbiddenIcon2;
                        break;
                    case 3:
                        icon = forbiddenIcon3;
                        break;
                    case 4:
                        icon = forbiddenIcon4;
                        break;
                }

                if (icon != null && showAnnotations) {
                    LatLng latLng = new LatLng(info.latitude, info.longitude);
                    addMarker(icon, latLng, true).setObject(info);
                }
            }
        }

        List<AMapTrafficIncidentInfo> trafficIncidentInfos = path.getTrafficIncidentInfo();
        if (trafficIncidentInfos != null) {
            for (int i = 0; i < trafficIncidentInfos.size(); i++) {
                AMapTrafficIncidentInfo info = trafficIncidentInfos.get(i);
                int type = info.getType();
                BitmapDescriptor icon = null;
                // Incident types 0 to 3 share one road-closed icon. Other types are skipped.
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        icon = trafficIncidentIcon;
                        break;
                }

                if (icon != null && showAnnotations) {
                    LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
                    addMarker(icon, latLng, true).setObject(info);
                }
            }
        }

        // The foot turn point and ferry points follow showFootIcons, which mirrors the showCross
        // flag. Each is converted through w7.a(point, true) and gets a new descriptor built from
        // the shared bitmap.
        NaviLatLng footTurnPoint = path.getCarToFootPoint();
        if (footTurnPoint != null && footTurnPointBitmap != null && showFootIcons) {
            LatLng latLng = w7.a(footTurnPoint, true);
            addMarker(BitmapDescriptorFactory.fromBitmap(footTurnPointBitmap), latLng, true);
        }

        List<NaviLatLng> ferryPoints = path.getCarToFairwayPointList();
        if (ferryPoints != null && ferryBitmap != null && showFootIcons) {
            for (NaviLatLng point : ferryPoints) {
                LatLng latLng = w7.a(point, true);
                addMarker(BitmapDescriptorFactory.fromBitmap(ferryBitmap), latLng, true);
            }
        }
    }

    public void postEndAnimation() {
        // Routed through the handler so endAnimationTask runs on the main looper.
        handler.sendEmptyMessage(1003);
    }

    public void setRouteAnnotation(boolean showTraffic, boolean showCross, boolean showCameraAndTraffic, boolean showStartAndEnd, boolean showExtraAnnotation) {
        if (this.eyrieViewManager != null) {
            // The local flags change only when a manager exists, so they stay in step with what
            // the manager was sent.
            this.showFootIcons = showCross;
            this.showAnnotations = showCameraAndTraffic;
            this.eyrieViewManager.setShowRouteAnnotation(showTraffic, showCross, showCameraAndTraffic, showStartAndEnd, showExtraAnnotation);
        }
    }

    public void setLineWidth(float normalWidth) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setLineWidth(normalWidth);
        }
    }

    public void setDashedColor(CoreRouteDashedLineColor color) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setDashedLineColor(color);
        }
    }

    public void setRouteGreyColor(CoreRoutePassLineColor color) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setRouteGreyColor(color);
        }
    }

    public void setRouteStatusColors(List<CoreRouteTrafficStatusColor> colors) {
        // An empty list is ignored.
        if (this.eyrieViewManager != null && !colors.isEmpty()) {
            this.eyrieViewManager.setRouteStatusColor(colors);
        }
    }

    public void setCustomCameraImage(int imageType, byte[] data, int size, float width, float height) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setCustomCameraImage(imageType, data, size, width, height);
        }
    }

    private String describePadding(CoreMapViewPadding padding) {
        if (padding == null) {
            return "null";
        }
        return "padding{" +
                "left=" + padding.paddingLeft +
                ", top=" + padding.paddingTop +
                ", right=" + padding.paddingRight +
                ", bottom=" + padding.paddingBottom +
                ", ratio=" + padding.widthProjectRatio + "," + padding.heightProjectRatio +
                ", screen=" + padding.screenWidth + "x" + padding.screenHeight +
                "}";
    }

    public void setViewOptions(AMapNaviViewOptions viewOptions) {
        // Null is ignored. The caller's object is stored by reference, so its later changes are
        // seen by this view, though the camera only updates on the next applyCamera.
        if (viewOptions == null) {
            return;
        }

        this.viewOptions = viewOptions;
        applyCamera();
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void addViewListener(AMapNaviViewListener listener) {
        // Null and already-registered listeners are ignored, so each listener is notified once per
        // change.
        if (listener != null && !this.viewListeners.contains(listener)) {
            this.viewListeners.add(listener);
        }
    }

    /**
     * Recursively copies an asset file or directory into the app's files directory.
     */
    private void copyAssets(Context context, String oldPath, String newPath) {
        System.currentTimeMillis();
        try {
            // AssetManager.list returns an empty array for a plain file, so a non-empty listing is
            // treated as a directory and copied recursively. An empty directory is treated as a
            // file, fails to open, and the exception is printed.
            String[] fileNames = context.getAssets().list(oldPath);
            if (fileNames.length > 0) {
                File file = new File(context.getFilesDir(), newPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // With an empty root path the child name is used alone, so no leading
                    // separator is added.
                    if (!oldPath.equals("")) {
                        copyAssets(context, oldPath + File.separator + fileName, newPath + File.separator + fileName);
                    } else {
                        copyAssets(context, fileName, newPath + File.separator + fileName);
                    }
                }
            } else {
                File outFile = new File(context.getFilesDir(), newPath);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = context.getAssets().open(oldPath);
                    // Existing files are overwritten. The copy runs in 1 KB chunks, and both
                    // streams are closed even when a read or write fails.
                    fos = new FileOutputStream(outFile);
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Marker addMarker(BitmapDescriptor icon, LatLng latLng, boolean isShow) {
        // The marker is centred on its position and recorded so clearMarkers can remove it.
        Marker marker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(icon));
        marker.setVisible(isShow);
        markers.add(marker);

        return marker;
    }

    private void logDebug(String msg) {
        // Every diagnostic line goes out with the tag EyrieView and a CarPosDiag prefix.
        com.amap.api.navi.core.NaviFullLinkLog.logWithTag("EyrieView", "CarPosDiag " + msg);
    }

    private String describeContext(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }

    private String describeView(String name, View view) {
        if (view == null) {
            return name + "=null";
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Display display = null;
        // Below API 17 the display id is reported as -1, and below API 19 attached is always
        // false, whatever the real state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display = view.getDisplay();
        }

        boolean attached = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            attached = view.isAttachedToWindow();
        }

        return name +
                "{class=" + view.getClass().getName() +
                ", attached=" + attached +
                ", displayId=" + (display == null ? -1 : display.getDisplayId()) +
                ", size=" + view.getWidth() + "x" + view.getHeight() +
                ", pos=" + view.getLeft() + "," + view.getTop() +
                ", screen=" + location[0] + "," + location[1] +
                ", translation=" + view.getTranslationX() + "," + view.getTranslationY() +
                ", scale=" + view.getScaleX() + "," + view.getScaleY() +
                ", visibility=" + view.getVisibility() +
                ", windowToken=" + (view.getWindowToken() != null) +
                "}";
    }

    private String describeThread() {
        // mainThread compares the current looper with the main looper. A thread without a looper
        // reports false.
        return "thread=" + Thread.currentThread().getName() + ", mainThread=" + (Looper.myLooper() == Looper.getMainLooper());
    }

    public void setArrowSurfaceColor(int color) {
        if (this.eyrieViewManager != null) {
            arrowStyle.surfaceColor = color;
            eyrieViewManager.setRouteArrowStyle(this.arrowStyle);
        }
    }

    public int getShowMode() {
        return this.showMode;
    }

    public int getZoom() {
        // viewOptions starts non-null and setViewOptions rejects null, so 18 is only a guard.
        return this.viewOptions != null ? this.viewOptions.getZoom() : 18;
    }

    public void setTrafficEnabled(boolean isShowTraffic) {
        try {
            // The option and the map are updated together. A Throwable is printed and passed to
            // de_2.a, not rethrown.
            this.viewOptions.setTrafficLine(isShowTraffic);
            this.map.setTrafficEnabled(isShowTraffic);
        } catch (Throwable e) {
            e.printStackTrace();
            de_2.a(e, "EyrieView", "setTrafficLine");
        }
    }

    public void setShowCamera(boolean isShowCamera) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowCamera(isShowCamera);
        }
    }

    public void setShowTrafficLightView(boolean isShowTrafficLightView) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowTrafficLightView(isShowTrafficLightView);
        }
    }

    public void setCrossWidgetEnabled(boolean isShowCrossWidget) {
        // The value is stored always but reaches the manager only while activated. onMapLoaded
        // applies the stored value after activation.
        this.crossWidgetEnabled = isShowCrossWidget;
        if (this.eyrieViewManager != null && this.activated) {
            this.eyrieViewManager.setWidgetCrossEffective(isShowCrossWidget);
        }
    }

    public void setShowCameraDistance(boolean isShowCameraDistance) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowCameraDistance(isShowCameraDistance);
        }
    }

    public void setShowDriveCongestion(boolean isShowDriveCongestion) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowDriveCongestion(isShowDriveCongestion);
        }
    }

    public void setShowGreyAfterPass(boolean isShowGreyAfterPass) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowGreyAfterPass(isShowGreyAfterPass);
        }
    }

    public void setShowTrafficLights(boolean isShowTrafficLights) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowTrafficLights(isShowTrafficLights);
        }
    }

    public void setShowMultiplePathBubbles(boolean isShow) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowMultiplePathBubbles(isShow);
        }
    }

    public void setShowOnlyForGuide(boolean isShow) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowOnlyForGuide(isShow);
        }
    }

    public void destroyNative() {
        // Leaves eyrieViewManager set. destroyForEngine calls this before clearing the handler and
        // listeners.
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.nativeDestroy();
        }
    }

    public void setShowVectorline(boolean isShow) {
        if (this.eyrieViewManager != null) {
            this.eyrieViewManager.setShowVectorline(isShow);
        }
    }

    public void clearMarkers() {
        try {
            // If a remove throws partway, the list is not cleared, including markers already
            // removed.
            for (Marker marker : this.markers) {
                marker.remove();
            }
            this.markers.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setScaleControls(boolean canShowScaleControls) {
        if (this.map == null || this.map.getUiSettings() == null)
            return;

        this.map.getUiSettings().setScaleControlsEnabled(canShowScaleControls);
        // The RTL direction is reapplied from w7.c() on every call. Any pending hide is removed
        // first.
        this.map.getUiSettings().setLayoutDirectionRtl(w7.c());
        this.handler.removeMessages(1005);

        // Showing schedules message 1005, which calls this with false after 1000 ms. Example:
        // zoomIn at t=0 and again at t=600 hides the controls at t=1600.
        if (canShowScaleControls) {
            this.handler.sendEmptyMessageDelayed(1005, 1000);
        }
    }
}
