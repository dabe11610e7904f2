// Stand-in for the map SDK's Polyline: a line on the (undrawn) map, made by AMap.addPolyline.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final String id;
    private final PolylineOptions options;
    private final Collection<Polyline> owner;
    private boolean removed;

    /** Made by the map, which passes the collection it keeps its lines in. */
    public Polyline(String id, PolylineOptions options, Collection<Polyline> owner) {
        this.id = id;
        this.options = options;
        this.owner = owner;
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.remove(this);
        }
    }
}
