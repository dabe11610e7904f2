// Stand-in for the map SDK's AMap, the map controller of a MapView. No tiles are drawn: it keeps the
// markers, lines, camera, my-location style and listeners the code sets and hands them back.
// clickMarker (the stand-in's own) plays a tap on a marker; moveCamera/animateCamera report the camera
// change to the listeners on the main looper after the call returns, as the SDK does when the move
// has ended.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.base.ae.gmap.AMapAppRequestParam;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** Map size used before the view has been laid out. */
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;

    private final View host;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<MultiPointOverlayOptions> multiPointOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923D, 116.397428D), 10.0F, 0.0F, 0.0F);
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int nextId;

    AMap(View host) {
        this.host = host;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        int w = host == null ? 0 : host.getWidth();
        int h = host == null ? 0 : host.getHeight();
        cameraPosition = update.apply(cameraPosition, w > 0 ? w : DEFAULT_WIDTH, h > 0 ? h : DEFAULT_HEIGHT);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(cameraPosition);
                    onCameraChangeListener.onCameraChangeFinish(cameraPosition);
                }
                notifyCameraChanged();
            }
        });
    }

    /** Nothing is animated: the camera is where the animation would end. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        Marker marker = new Marker("Marker" + (++nextId), options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        if (options == null) {
            return null;
        }
        Polyline polyline = new Polyline("Polyline" + (++nextId), options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void addMultiPointOverlay(MultiPointOverlayOptions options) {
        if (options != null) {
            multiPointOverlays.add(options);
        }
    }

    /**
     * The markers on the map, as a new list (callers remove markers while going through it). With
     * no tiles drawn, the stand-in's screen shows the whole map, so these are all markers added and
     * not removed.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker, line and layer from the map. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) {
            m.remove();
        }
        for (Polyline p : new ArrayList<>(polylines)) {
            p.remove();
        }
        multiPointOverlays.clear();
    }

    /**
     * The stand-in's own: a tap on the marker. A removed, hidden or unclickable marker takes no tap.
     * The listener is asked first; when it does not consume the tap the marker's info window opens,
     * as the SDK does. Returns whether the tap reached the marker.
     */
    public boolean clickMarker(Marker marker) {
        if (marker == null || marker.isRemoved() || !marker.isVisible() || !marker.isClickable()
                || !markers.contains(marker)) {
            return false;
        }
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            for (Marker m : markers) {
                m.hideInfoWindow();
            }
            marker.showInfoWindow();
        }
        return true;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    // ---- Used by the navigation pages (map SDK, navigation part): several listeners of a kind,
    // the render hook, map type and the engine ids the navigation overlay binds to.
    private final List<OnMapLoadedListener> mapLoadedListeners = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private final List<OnMapTouchListener> mapTouchListeners = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<OnPolylineClickListener> polylineClickListeners = new ArrayList<>();
    private final List<AMapAppResourceRequestListener> resourceListeners = new ArrayList<>();
    private final List<SignleClickInterceptorListener> singleClickInterceptors = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private static int nextEngineId;
    private final int engineId = ++nextEngineId;
    private int mapType = 1;
    private boolean useForNavi;
    private boolean loaded;

    public void addOnMapLoadedListener(OnMapLoadedListener l) {
        mapLoadedListeners.add(l);
        if (loaded) {
            l.onMapLoaded();
        }
    }

    public void removeOnMapLoadedListener(OnMapLoadedListener l) {
        mapLoadedListeners.remove(l);
    }

    public void addOnCameraChangeListener(OnCameraChangeListener l) {
        cameraChangeListeners.add(l);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener l) {
        cameraChangeListeners.remove(l);
    }

    public void addOnMapTouchListener(OnMapTouchListener l) {
        mapTouchListeners.add(l);
    }

    public void removeOnMapTouchListener(OnMapTouchListener l) {
        mapTouchListeners.remove(l);
    }

    public void addOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListeners.add(l);
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListeners.remove(l);
    }

    public void addOnPolylineClickListener(OnPolylineClickListener l) {
        polylineClickListeners.add(l);
    }

    public void removeOnPolylineClickListener(OnPolylineClickListener l) {
        polylineClickListeners.remove(l);
    }

    public void addAMapAppResourceListener(AMapAppResourceRequestListener l) {
        resourceListeners.add(l);
    }

    public void removeAMapAppResourceListener(AMapAppResourceRequestListener l) {
        resourceListeners.remove(l);
    }

    public void addSignleClickInterceptorListener(SignleClickInterceptorListener l) {
        singleClickInterceptors.add(l);
    }

    public void removeSignleClickInterceptorListener(SignleClickInterceptorListener l) {
        singleClickInterceptors.remove(l);
    }

    /** The map view has its first frame: tells the loaded listeners once. */
    void onMapLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (OnMapLoadedListener l : new ArrayList<>(mapLoadedListeners)) {
            l.onMapLoaded();
        }
    }

    /** A touch on the map view: the interceptors may take a tap, the touch listeners see all. */
    boolean onMapTouch(MotionEvent event) {
        for (OnMapTouchListener l : new ArrayList<>(mapTouchListeners)) {
            l.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (SignleClickInterceptorListener l : new ArrayList<>(singleClickInterceptors)) {
                if (l.isInterceptorSignleClick(event)) {
                    return true;
                }
            }
        }
        return true;
    }

    /** The added camera listeners hear every camera change the single one hears. */
    private void notifyCameraChanged() {
        for (OnCameraChangeListener l : new ArrayList<>(cameraChangeListeners)) {
            l.onCameraChange(cameraPosition);
            l.onCameraChangeFinish(cameraPosition);
        }
    }

    /** Moves the camera at once and reports the end of the move to the callback. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public void setCustomRenderer(CustomRenderer renderer) {
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /** The screen point the camera target is drawn at; the stand-in draws nothing. */
    public void setPointToCenter(int x, int y) {
    }

    public void setRenderFps(int fps) {
    }

    public void setUseForNavi(boolean useForNavi) {
        this.useForNavi = useForNavi;
    }

    /** Id of the map engine instance the navigation overlay binds to. */
    public int getNativeMapEngineID() {
        return engineId;
    }

    public long getNativeMapController() {
        return engineId;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface AMapAppResourceRequestListener {
        void onRequest(AMapAppRequestParam param);
    }

    public interface SignleClickInterceptorListener {
        boolean isInterceptorSignleClick(MotionEvent event);
    }
}
