// Stand-in for the map SDK (navigation part): the navigation engine. It is plain but computes from
// its input: a drive route is the straight segments through the start, the way points and the
// end, their lengths by the great-circle formula and the time from a set speed; it is reported to
// the observer as the engine does (new route data, or a route error when a point is missing).
// startNavi(1) emulates a drive along the route at the emulator speed (ticks on the main looper)
// and startNavi(0) follows the GPS fixes given to setGpsInfo; both report the guidance (remaining
// distance and time) and the matched position, and the end of the route. Settings the stand-in
// does not model are accepted and ignored.
package com.autonavi.amap.navicore;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapTravelInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.NaviInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocDoorIn;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocNetworkPoiInfo;
import com.autonavi.ae.pos.LocSoftGnssAttachment;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviCoreManager {
    /** Speed the route time is worked out with, km/h. */
    static final double ROUTE_SPEED_KMH = 40.0;
    /** Route errors: start, end or a way point missing. */
    public static final int ERROR_START = 3;
    public static final int ERROR_END = 6;
    public static final int ERROR_WAY_POINT = 10;
    /** Engine navigation types. */
    public static final int NAVI_GPS = 0;
    public static final int NAVI_EMULATOR = 1;
    /** Reasons of onNaviStop. */
    public static final int STOP_ARRIVED = 0;
    static final long TICK_MS = 1000L;
    static final double EARTH_RADIUS_M = 6371000.0;

    private static volatile int gpsStrength;
    private static int nextRequestId;

    private final Handler ticker = new Handler(Looper.getMainLooper());
    private AMapNaviCoreObserver observer;
    private final List<Route> routes = new ArrayList<>();
    private Route route;
    private NaviLatLng lastGps;
    private int emulatorSpeedKmh = 60;
    private int naviType = -1;
    private boolean paused;
    /** Metres travelled along the route. */
    private double travelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (naviType != NAVI_EMULATOR || route == null) {
                return;
            }
            if (!paused) {
                travelled = Math.min(route.length, travelled + emulatorSpeedKmh / 3.6 * TICK_MS / 1000.0);
                report(travelled, emulatorSpeedKmh);
            }
            if (travelled >= route.length) {
                arrive();
            } else {
                ticker.postDelayed(this, TICK_MS);
            }
        }
    };

    /**
     * The configuration is ignored here, and the result depends only on whether an observer was
     * given, while the SDK sets its navigation engine up from this configuration.
     */
    public boolean init(InitConfig config, AMapNaviCoreObserver observer) {
        this.observer = observer;
        return observer != null;
    }

    public void destroy() {
        stopNavi();
        observer = null;
        routes.clear();
        route = null;
    }

    /** GPS signal strength of the last fix: 0 none, 2 good. */
    public static int getCurrentGpsStrength() {
        return gpsStrength;
    }

    /**
     * Calculates a drive route; the start may be null (then the last GPS fix is the start). Returns
     * the request id; the result goes to the observer.
     */
    public int calculateDriveRoute(CorePoiInfo start, CorePoiInfo end, ArrayList<CorePoiInfo> ways, int strategy) {
        int requestId;
        synchronized (AMapNaviCoreManager.class) {
            requestId = ++nextRequestId;
        }
        List<NaviLatLng> points = new ArrayList<>();
        NaviLatLng from = start != null ? start.locPoint : lastGps;
        if (from == null) {
            routeError(ERROR_START);
            return requestId;
        }
        points.add(from);
        if (ways != null) {
            for (CorePoiInfo way : ways) {
                if (way == null || way.locPoint == null) {
                    routeError(ERROR_WAY_POINT);
                    return requestId;
                }
                points.add(way.locPoint);
            }
        }
        if (end == null || end.locPoint == null) {
            routeError(ERROR_END);
            return requestId;
        }
        points.add(end.locPoint);
        double[] lengths = new double[points.size() - 1];
        double total = 0;
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] = distance(points.get(i), points.get(i + 1));
            total += lengths[i];
        }
        int length = (int) Math.round(total);
        // The time comes from a fixed 40 km/h, so 10,000 m gives 10000 / 11.11 = 900 s, and the
        // length is the sum of straight great-circle segments between the given points. The SDK
        // plans the route along roads and estimates the time from its road data.
        int time = (int) Math.round(total / (ROUTE_SPEED_KMH / 3.6));
        Route calculated = new Route(requestId, points, lengths, length, time);
        // The strategy argument is ignored: exactly one route is built, and it replaces any
        // earlier one. In the SDK, a strategy can give several alternative routes.
        synchronized (routes) {
            routes.clear();
            routes.add(calculated);
        }
        if (observer != null) {
            observer.onUpdateNotMutiRouteData(0, 0, 0, requestId);
        }
        return requestId;
    }

    public int reCalculateDriveRoute(int strategy, int reason) {
        Route current = route != null ? route : getRoute(0);
        if (current == null) {
            return 0;
        }
        CorePoiInfo end = new CorePoiInfo();
        end.locPoint = current.points.get(current.points.size() - 1);
        return calculateDriveRoute(null, end, new ArrayList<CorePoiInfo>(), strategy);
    }

    private void routeError(int code) {
        if (observer != null) {
            CalcRouteInfo info = new CalcRouteInfo();
            info.errorCode = code;
            observer.onNewRouteError(info);
        }
    }

    public int getPathCount() {
        synchronized (routes) {
            return routes.size();
        }
    }

    public Route getRoute(int index) {
        synchronized (routes) {
            return index >= 0 && index < routes.size() ? routes.get(index) : null;
        }
    }

    public boolean selectedRouteBeforeNavi(int index) {
        return getRoute(index) != null;
    }

    public void changeNaviPathToMainPath(long pathId) {
    }

    public boolean setBroadcastMode(int mode) {
        return mode >= 1 && mode <= 3;
    }

    public void setEmulatorNaviSpeed(int speedKmh) {
        if (speedKmh > 0) {
            this.emulatorSpeedKmh = speedKmh;
        }
    }

    /** Starts navigating the first route: type 0 follows GPS, 1 emulates the drive. */
    public boolean startNavi(int type) {
        Route first = getRoute(0);
        if (first == null || (type != NAVI_GPS && type != NAVI_EMULATOR)) {
            return false;
        }
        ticker.removeCallbacks(tick);
        route = first;
        naviType = type;
        paused = false;
        travelled = 0;
        if (type == NAVI_EMULATOR) {
            ticker.postDelayed(tick, TICK_MS);
        }
        return true;
    }

    public boolean startNaviWithPath(int type, long pathPtr) {
        return startNavi(type);
    }

    public boolean stopNavi() {
        ticker.removeCallbacks(tick);
        boolean wasNavigating = naviType != -1;
        naviType = -1;
        return wasNavigating;
    }

    public void pauseNavi() {
        paused = true;
    }

    public void resumeNavi() {
        paused = false;
    }

    /** A GPS fix: remembered as the current position; in GPS navigation it is matched to the route. */
    public void setGpsInfo(LocationInfo info) {
        if (info == null) {
            return;
        }
        lastGps = new NaviLatLng(info.lat, info.lon);
        // Any non-null fix sets the strength to 2, and nothing here lowers it again, while the SDK
        // reports the strength from the actual signal.
        gpsStrength = 2;
        if (naviType == NAVI_GPS && route != null && !paused) {
            travelled = Math.max(travelled, alongRoute(lastGps));
            report(travelled, info.speed);
            if (route.length - travelled < 20) {
                arrive();
            }
        }
    }

    private void arrive() {
        int type = naviType;
        ticker.removeCallbacks(tick);
        naviType = -1;
        if (observer != null) {
            observer.onNaviStop(type, STOP_ARRIVED);
        }
    }

    /** Reports the guidance and the matched position for a point that far along the route. */
    private void report(double along, float speedKmh) {
        if (observer == null) {
            return;
        }
        int seg = 0;
        double before = 0;
        while (seg < route.segmentLengths.length - 1 && before + route.segmentLengths[seg] < along) {
            before += route.segmentLengths[seg];
            seg++;
        }
        double segLength = route.segmentLengths.length == 0 ? 0 : route.segmentLengths[seg];
        double f = segLength <= 0 ? 1 : Math.min(1, (along - before) / segLength);
        NaviLatLng a = route.points.get(seg);
        NaviLatLng b = route.points.get(Math.min(seg + 1, route.points.size() - 1));
        double lat = a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f;
        double lon = a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f;
        int remain = (int) Math.round(Math.max(0, route.length - along));

        NaviInfo info = new NaviInfo();
        info.routeRemainDist = remain;
        info.routeRemainTime = (int) Math.round(remain / (ROUTE_SPEED_KMH / 3.6));
        info.curSegIdx = seg;
        info.segRemainDist = (int) Math.round(Math.max(0, before + segLength - along));
        info.lat = lat;
        info.lon = lon;
        observer.onUpdateNaviInfo(new NaviInfo[]{info}, null, null);

        LocInfo loc = new LocInfo();
        loc.lat = lat;
        loc.lon = lon;
        loc.course = bearing(a, b);
        loc.speed = speedKmh;
        loc.ticktime = System.currentTimeMillis();
        loc.segIdx = seg;
        loc.matched = true;
        observer.onLocInfoUpdate(loc);
    }

    /** Metres along the route to the point of the route nearest to p. */
    private double alongRoute(NaviLatLng p) {
        double best = Double.MAX_VALUE, bestAlong = 0, before = 0;
        for (int i = 0; i < route.segmentLengths.length; i++) {
            NaviLatLng a = route.points.get(i), b = route.points.get(i + 1);
            double k = Math.cos(Math.toRadians(a.getLatitude()));
            double ax = a.getLongitude() * k, ay = a.getLatitude(), bx = b.getLongitude() * k, by = b.getLatitude();
            double px = p.getLongitude() * k, py = p.getLatitude();
            double dx = bx - ax, dy = by - ay, len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len2));
            double ex = ax + t * dx - px, ey = ay + t * dy - py, d = ex * ex + ey * ey;
            if (d < best) {
                best = d;
                bestAlong = before + t * route.segmentLengths[i];
            }
            before += route.segmentLengths[i];
        }
        return bestAlong;
    }

    /** Great-circle distance in metres. */
    static double distance(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static float bearing(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /**
     * From here on, each method has an empty body or returns a fixed null, false or 0, and none of
     * them reports to the observer. In the SDK, these calls act on the engine; travel route
     * calculation and the version queries, for example, give real results there.
     */
    public static void recordTbtOptMsg(long p0, int p1, int p2, String p3) {}
    public static void setNaviParkEnabled(boolean enabled) {}
    public static void setOpenNextRoadInfo(boolean p0) {}
    public static void setServiceAreaDetailsEnable(boolean p0) {}
    public static void setTheAppInForeground(boolean p0) {}
    public static void setUseSpecialVoicePackage(boolean p0) {}
    public boolean calculateTravelRoute(int p0, CorePoiInfo p1, ArrayList<CorePoiInfo> p2, CorePoiInfo p3, int p4) { return false; }
    public int calculateTravelRoute(int p0, CorePoiInfo p1, CorePoiInfo p2, int p3) { return 0; }
    public void configXMLElementAttrib(int p0, String p1, String p2, String p3) {}
    public boolean delateCustomXMLElement(int p0, String p1, String p2) { return false; }
    public boolean delateCustomXMLElementAttrib(int p0, String p1, String p2) { return false; }
    public String getPushDataNaviVersion() { return null; }
    public String getRouteSdkVersion() { return null; }
    public String getRouteVersion() { return null; }
    public String getStructuredInfoInNavi() { return null; }
    public String getStructuredInfoInRoute() { return null; }
    public TravelRoute getTravelRoute(int index) { return null; }
    public void insertXMLElement(int p0, String p1, String p2, String p3) {}
    public void networkCallback(int p0, int p1, byte[] p2, String p3, byte[] p4) {}
    public void playCustomTTS(SoundInfo p0) {}
    public boolean playNaviManual() { return false; }
    public boolean playTRManual(int p0) { return false; }
    public boolean pushDriveRoute(byte[] p0, CorePoiInfo p1, CorePoiInfo p2, ArrayList<CorePoiInfo> p3, int p4) { return false; }
    public boolean pushRouteGuide(byte[] p0, byte[] p1, CorePoiInfo p2, CorePoiInfo p3, ArrayList<CorePoiInfo> p4, int p5) { return false; }
    public int reCalculateTravelRoute() { return 0; }
    public void setAcce3D(int p0, float p1, float p2, float p3, float p4, float p5, float p6, int p7, long p8) {}
    public void setCPOrderId(String p0) {}
    public void setCPProduct(String p0) {}
    public void setCalRouteRestriction(int type, boolean enable, int value) {}
    public void setCompass(float p0, long p1) {}
    public void setCruiseDetectedMode(int p0) {}
    public void setDoorIn(LocDoorIn p0) {}
    public void setDriveRecalculateType(int driveRecalculateType) {}
    public void setETARestriction(boolean p0) {}
    public void setEscortInfo(long escortInfo) {}
    public void setExternalCloudControlConfig(String externalCloudControlConfig) {}
    public void setExternalCloudControlEnable(boolean externalCloudControlEnable) {}
    public void setGyro(int p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, int p8, long p9) {}
    public void setInnerCloudControlConfig(boolean option1, boolean option2, boolean option3, boolean option4, boolean option5, boolean option6, boolean option7, boolean option8, boolean option9) {}
    public void setInnerOptRecordEnable(boolean p0) {}
    public void setIntelligentSorting(boolean intelligentSorting) {}
    public void setInvokerType(int invokerType) {}
    public void setLabelId(String labelId) {}
    public void setLocNmeaInfo(long tickTime, String nmea) {}
    public void setMagnetic(int p0, int p1, float p2, float p3, float p4, long p5) {}
    public void setMultiPathsNaviMode(boolean multiPathsNaviMode) {}
    public void setNetworkPoiInfo(LocNetworkPoiInfo p0) {}
    public void setOnlineCarHailingType(int p0) {}
    public void setOnlineCarHailingXML(String onlineCarHailingXML) {}
    public void setOrientation(int p0, int p1, float p2, float p3, float p4, long p5) {}
    public void setPressure(float p0, long p1) {}
    public void setRequestGridCross(boolean requestGridCross) {}
    public void setSCTXPassangerAdiu(String p0) {}
    public void setShareBizScene(boolean shareBizScene) {}
    public void setSoftGnssAttachment(LocSoftGnssAttachment p0) {}
    public void setTMCEnable(boolean tmcEnable) {}
    public void setTTSCameraIsOpen(boolean p0) {}
    public void setTTSTrafficRadioIsOpen(boolean p0) {}
    public void setTrafficSignalEnable(boolean p0) {}
    public void setTravelInfo(AMapTravelInfo travelInfo) {}
    public void setTruckMultiPathsNaviMode(boolean truckMultiPathsNaviMode) {}
    public void setVehicleInfo(AMapCarInfo p0) {}
    public void switchParallelRoad(int parallelRoadType) {}
}
