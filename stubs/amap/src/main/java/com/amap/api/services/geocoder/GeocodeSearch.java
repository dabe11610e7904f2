// Stand-in for the map SDK's GeocodeSearch: finds an address among the stand-in's places
// (places.json) and answers on the main looper with code 1000, or 1901 for an empty query.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.StandInSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoding here is a keyword match over the bundled place table, whereas the SDK's GeocodeSearch
 * sends the query to its online geocoding service.
 */
public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        StandInSearch.checkContext(context);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        StandInSearch.deliver(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                String name = query == null ? null : query.getLocationName();
                if (name == null || name.trim().isEmpty()) {
                    target.onGeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<GeocodeAddress> found = new ArrayList<>();
                for (StandInPlaces.Place p : StandInPlaces.match(name, query.getCity())) {
                    found.add(new GeocodeAddress(p.getFormatAddress(), p.province, p.city,
                            p.district, p.adcode, p.getPoint()));
                }
                target.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
