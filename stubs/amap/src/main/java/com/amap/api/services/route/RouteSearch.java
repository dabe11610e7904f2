// Stand-in for the map SDK's RouteSearch. With no route server to ask, a driving route is the
// straight stretches from the start through the passed-by points to the end, cut into steps of at most
// STEP_METRES as a real route has: each step has its great-circle length, its time at DRIVE_SPEED_KMH,
// and one free-flowing traffic stretch;
// the step's road is the nearest stand-in place (places.json) to its end within a kilometre. The
// answer reaches the listener on the main looper with code 1000, or null and 1901 for a query
// without start or end.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.StandInSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Routes here are built locally from the query's points and no network is used, whereas the SDK's
 * RouteSearch asks its online route service.
 */
public class RouteSearch {
    /** The speed a stand-in route is driven at. */
    public static final double DRIVE_SPEED_KMH = 40.0D;
    /** The longest step of a stand-in route. */
    private static final double STEP_METRES = 3000.0D;

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        StandInSearch.checkContext(context);
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final OnRouteSearchListener target = listener;
        StandInSearch.deliver(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
                if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
                    target.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                target.onDriveRouteSearched(drive(query), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * The query's mode, avoid polygons and avoid road are never read here, so every mode gives the
     * same route, whereas the SDK plans around them.
     */
    private static DriveRouteResult drive(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            for (LatLonPoint p : query.getPassedByPoints()) {
                if (p != null) {
                    points.add(p);
                }
            }
        }
        points.add(query.getFromAndTo().getTo());
        List<LatLonPoint> cut = new ArrayList<>();
        cut.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            int n = (int) Math.ceil(StandInPlaces.distance(a.getLatitude(), a.getLongitude(),
                    b.getLatitude(), b.getLongitude()) / STEP_METRES);
            for (int k = 1; k < n; k++) {
                cut.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * k / n,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * k / n));
            }
            cut.add(b);
        }
        points = cut;

        List<DriveStep> steps = new ArrayList<>();
        float distance = 0.0F;
        long duration = 0L;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            float length = (float) StandInPlaces.distance(a.getLatitude(), a.getLongitude(),
                    b.getLatitude(), b.getLongitude());
            float seconds = (float) (length / (DRIVE_SPEED_KMH / 3.6D));
            List<LatLonPoint> line = Arrays.asList(a, b);
            StandInPlaces.Place near = StandInPlaces.nearest(b.getLatitude(), b.getLongitude(), 1000.0D);
            String road = near == null ? "" : near.name;
            String instruction = "向" + direction(a, b) + "行驶" + Math.round(length) + "米";
            TMC tmc = new TMC(Math.round(length), "畅通", line);
            steps.add(new DriveStep(instruction, road, length, seconds, line,
                    new ArrayList<>(Collections.singletonList(tmc))));
            distance += length;
            duration += Math.round(seconds);
        }
        // Tolls are fixed at 0 here, whereas the SDK reports the tolls of the route its service
        // returns.
        DrivePath path = new DrivePath(distance, duration, 0.0F, steps);
        return new DriveRouteResult(query, query.getFromAndTo().getFrom(), query.getFromAndTo().getTo(),
                new ArrayList<>(Collections.singletonList(path)));
    }

    /** The compass direction (one of eight) of the initial great-circle bearing from a to b. */
    private static String direction(LatLonPoint a, LatLonPoint b) {
        double p1 = Math.toRadians(a.getLatitude());
        double p2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(p2),
                Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dLng)));
        int sector = (int) Math.round(((bearing + 360.0D) % 360.0D) / 45.0D) % 8;
        return DIRECTIONS[sector];
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidpolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
