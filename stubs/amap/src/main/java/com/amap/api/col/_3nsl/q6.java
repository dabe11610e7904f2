// Stand-in for the map SDK (navigation part): POI search by id. The stand-in has no POI service: every id asked for fails with the
// search's "no result" code (1800s range), which the caller maps to a route error.
package com.amap.api.col._3nsl;

import android.content.Context;

import com.amap.api.navi.model.search.PoiItem;

import java.util.Map;

public class q6 {
    static final int NO_SERVICE = 1806;

    public q6(Context context) {
    }

    public Map<String, PoiItem> a(p6 query) throws j6 {
        throw new j6("no POI service for ids " + query.ids, NO_SERVICE);
    }
}
