// Stand-in for the map SDK (navigation part): a batch query of POIs by id.
package com.amap.api.col._3nsl;

import java.util.ArrayList;
import java.util.List;

public class p6 {
    final List<String> ids = new ArrayList<>();

    public void a(List<String> poiIds) {
        ids.addAll(poiIds);
    }
}
