// Stand-in for the map SDK (navigation part): one-shot statistics flags and the statistics submit.
package com.amap.api.col._3nsl;

import android.content.Context;

import org.json.JSONObject;

public class z7 {
    public static boolean a;
    public static boolean b;

    public static void a(Context context, String code, JSONObject data) {
        sf record = new sf(context, "navi", "11.2.000", code);
        record.a(data == null ? "{}" : data.toString());
        tf.a(record, context);
    }
}
