// Stand-in for the map SDK (navigation part): SoundInfo, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class SoundInfo {
    public String text;
}
