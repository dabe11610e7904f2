// Stand-in for the map SDK's AmapRouteActivity, the host of its route/navigation pages, started by
// AmapNaviPage.showRouteActivity with the points in its extras. The navigation pages fill it.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;

public class AmapRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
