// Stand-in for the map SDK (navigation part): the POI search page the controller shows (opened with its parameters in a Bundle).
package com.amap.api.navi.custom;

import android.content.Context;

public class SearchPage extends BaseNaviView {
    public SearchPage(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        setVisibility(GONE);
        return true;
    }
}
