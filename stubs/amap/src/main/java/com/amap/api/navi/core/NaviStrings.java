// Stand-in for the map SDK (navigation part): reads one of the SDK's strings for the navigation core (as the resource holds it).
package com.amap.api.navi.core;

public class NaviStrings {
    public static String getString(int id) {
        return n.a(id);
    }
}
