// Stand-in for the map SDK (navigation part): a circle on the map (e.g. the location accuracy).
package com.amap.api.maps.model;

import java.util.Collection;

/**
 * remove() drops it from the given owner collection; a null owner does nothing.
 */
public class Circle {
    private final Collection<Circle> owner;
    private LatLng center;
    private double radius;
    private boolean visible = true;

    public Circle(CircleOptions options, Collection<Circle> owner) {
        this.owner = owner;
        this.center = options == null ? null : options.center;
        this.radius = options == null ? 0 : options.radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
