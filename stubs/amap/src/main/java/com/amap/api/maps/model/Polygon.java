// Stand-in for the map SDK (navigation part): a polygon on the map (e.g. a restricted area).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Polygon {
    private final Collection<Polygon> owner;
    private final List<LatLng> points;

    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.owner = owner;
        this.points = options == null ? new ArrayList<LatLng>() : new ArrayList<>(options.points);
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
