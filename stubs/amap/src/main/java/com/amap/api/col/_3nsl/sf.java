// Stand-in for the map SDK (navigation part): a statistics record (product, version, event code, JSON content).
package com.amap.api.col._3nsl;

import android.content.Context;

public class sf {
    final Context context;
    final String product;
    final String version;
    final String code;
    String content = "";

    public sf(Context context, String product, String version, String code) {
        this.context = context;
        this.product = product;
        this.version = version;
        this.code = code;
    }

    public void a(String json) {
        this.content = json;
    }
}
