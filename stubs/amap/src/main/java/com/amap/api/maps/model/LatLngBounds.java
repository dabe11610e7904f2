// Stand-in for the map SDK's LatLngBounds: the smallest box holding the points given to its Builder.
package com.amap.api.maps.model;

/**
 * The Builder widens longitude toward the nearer side: including 170 then -170 sets east to -170,
 * a box across the antimeridian whose getCenter longitude is 180, wrapped to -180; build() without
 * points throws.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getCenter() {
        double east = northeast.longitude;
        if (east < southwest.longitude) {
            east += 360.0D; // box across the antimeridian
        }
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0D,
                (southwest.longitude + east) / 2.0D);
    }

    @Override
    public String toString() {
        return "southwest=" + southwest + ", northeast=" + northeast;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng p) {
            if (p == null) {
                return this;
            }
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            double lng = p.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!inLongitudeRange(lng)) {
                // widen towards the side that makes the box smaller
                if (((west - lng) % 360.0D + 360.0D) % 360.0D < ((lng - east) % 360.0D + 360.0D) % 360.0D) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        private boolean inLongitudeRange(double lng) {
            if (west <= east) {
                return west <= lng && lng <= east;
            }
            return west <= lng || lng <= east;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
