// Stand-in for the map SDK (navigation part): SoundInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.guide;

public class SoundInfo {
    public String text;
}
