// Stand-in for the map SDK (navigation part): CoreTexture, with the members the navigation code calls.
package com.autonavi.ae.maps;

public class CoreTexture {
    public byte[] data;
    public int height;
    public int width;
}
