// Stand-in for the map SDK's CameraUpdateFactory: camera changes, worked out on the Web Mercator
// projection with 256-pixel tiles (zoom z shows the world 256 * 2^z pixels wide).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3.0F;
    static final float MAX_ZOOM = 20.0F;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(position.target, clampZoom(position.zoom),
                        position.tilt, position.bearing);
            }
        });
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                double north = mercatorY(bounds.northeast.latitude);
                double south = mercatorY(bounds.southwest.latitude);
                double east = bounds.northeast.longitude;
                if (east < bounds.southwest.longitude) {
                    east += 360.0D;
                }
                double spanX = (east - bounds.southwest.longitude) / 360.0D;
                double spanY = north - south;
                double freeW = Math.max(1, w - 2 * padding);
                double freeH = Math.max(1, h - 2 * padding);
                double zoom = MAX_ZOOM;
                if (spanX > 0) {
                    zoom = Math.min(zoom, log2(freeW / (256.0D * spanX)));
                }
                if (spanY > 0) {
                    zoom = Math.min(zoom, log2(freeH / (256.0D * spanY)));
                }
                LatLng target = new LatLng(latitudeOf((north + south) / 2.0D),
                        (bounds.southwest.longitude + east) / 2.0D);
                return new CameraPosition(target, clampZoom((float) zoom), 0.0F, 0.0F);
            }
        });
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Latitude in degrees to the Mercator y of a world one unit tall. */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878D, Math.min(85.05112878D, latitude)));
        return Math.log(Math.tan(Math.PI / 4.0D + lat / 2.0D)) / (2.0D * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(2.0D * Math.atan(Math.exp(mercatorY * 2.0D * Math.PI)) - Math.PI / 2.0D);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0D);
    }

    // ---- Used by the navigation pages (map SDK, navigation part).
    public static CameraUpdate zoomIn() {
        return zoomBy(1.0F);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1.0F);
    }

    private static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(current.target, clampZoom(current.zoom + amount), current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    /** Tilt in degrees, 0 to 60. */
    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(current.target, current.zoom, Math.max(0.0F, Math.min(60.0F, tilt)), current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    /** The bounds fitted inside the map less the given margins on each side. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right, final int top, final int bottom) {
        final CameraUpdate fit = newLatLngBounds(bounds, 0);
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return fit.apply(current, Math.max(1, w - left - right), Math.max(1, h - top - bottom));
            }
        });
    }
}
