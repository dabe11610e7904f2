package com.galnevex.mjsj.listener;

import android.view.View;

import com.amap.api.maps.model.Marker;

/**
 * minimum implement
 */
public interface InfoWindowAdapter {
    /**
     * replace the whole view
     * @param marker which marker is
     * */
    View getInfoWindow(Marker marker);
    /**
     * replace the inner content of sdk info-window
     * @param marker which marker is
     * */
    View getInfoContents(Marker marker);
}
