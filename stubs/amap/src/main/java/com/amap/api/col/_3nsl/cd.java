// Stand-in for the map SDK (navigation part): builds a navigation log record: a (content) and b (tagged) records as one text line.
package com.amap.api.col._3nsl;

public class cd {
    public static String a(String key, String json) {
        return "C|" + key + "|" + json;
    }

    public static String b(String key, String json) {
        return "T|" + key + "|" + json;
    }
}
