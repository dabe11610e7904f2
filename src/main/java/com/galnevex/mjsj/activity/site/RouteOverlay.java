/*
 * Base for route overlays on an AMap map. It tracks every marker and polyline it adds, so
 * removeFromMap can take them all off at once. Subclasses set mAMap, startPoint and endPoint, then
 * add the start and end markers, add node markers through addStationMarker and add lines through
 * addPolyLine. zoomToSpan frames the route using only its two end points.
 */
package com.galnevex.mjsj.activity.site;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.galnevex.mjsj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps the start and end markers, the per-step node markers and the
 * polylines it adds to the map, so they can be shown, framed and removed together.
 */
public class RouteOverlay {
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected AMap mAMap;
    /**
     * Holds the last value passed to setNodeIconVisibility.
     */
    protected boolean nodeIconVisible = true;

    /**
     * The context is not kept.
     */
    public RouteOverlay(Context context) {
    }

    /** Removes everything this overlay added to the map. */
    public void removeFromMap() {
        // Each end marker reference is nulled after removal, so a second call skips it.
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        // The lists are cleared, so the overlay can be filled and removed again without touching
        // markers that are already gone.
        stationMarkers.clear();
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        allPolyLines.clear();
    }

    /** The icon of the per-step node markers. */
    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_through);
    }

    protected void addStartAndEndMarker() {
        // Needs mAMap, startPoint and endPoint set beforehand. The titles read "start point" and
        // "end point".
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点"));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点"));
    }

    /** Moves the camera so the whole route is in view. */
    public void zoomToSpan() {
        if (startPoint != null && mAMap != null) {
            try {
                // Leaves 50 pixels of padding around the bounds. Any throwable from the map is
                // printed, and the camera then stays where it was.
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // Only the two end points form the bounds, so a route that bends outside their rectangle
        // can end up partly off screen.
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }

    /** Shows or hides the per-step node markers. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    protected void addStationMarker(MarkerOptions options) {
        // Returns quietly when no map is set, and the marker is then not tracked.
        if (options == null || mAMap == null) {
            return;
        }
        Marker marker = mAMap.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null || mAMap == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    public float getRouteWidth() {
        // Line width and colour come from methods, so subclasses can override them.
        return 18f;
    }

    public int getDriveColor() {
        return Color.parseColor("#537edc");
    }
}
