// Stand-in for the map SDK's Marker: a marker on the (undrawn) map, made by AMap.addMarker.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Marker {
    private final String id;
    private final Collection<Marker> owner;
    private LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final float zIndex;
    private boolean visible;
    private boolean clickable = true;
    private boolean removed;

    /** Made by the map, which passes the collection it keeps its markers in. */
    public Marker(String id, MarkerOptions options, Collection<Marker> owner) {
        this.id = id;
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Takes the marker off the map; further calls do nothing. */
    public void remove() {
        if (!removed) {
            removed = true;
            owner.remove(this);
        }
    }

    @Override
    public String toString() {
        return id + " " + position + " title=" + title + " snippet=" + snippet;
    }

    // ---- Used by the navigation pages (map SDK, navigation part).
    private Object object;

    /** An object the caller keeps with the marker (e.g. the limit it marks). */
    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
