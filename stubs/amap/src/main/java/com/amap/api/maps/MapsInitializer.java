// Stand-in for the map SDK (navigation part): SDK-wide settings; the region the engine starts in.
package com.amap.api.maps;

public class MapsInitializer {
    /** "lat,lng" of the region the engine starts in; "" for none. */
    public static String getRegionLocation() {
        return "";
    }
}
