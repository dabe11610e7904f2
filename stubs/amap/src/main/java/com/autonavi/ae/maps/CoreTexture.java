// Stand-in for the map SDK (navigation part): CoreTexture, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.maps;

public class CoreTexture {
    public byte[] data;
    public int height;
    public int width;
}
