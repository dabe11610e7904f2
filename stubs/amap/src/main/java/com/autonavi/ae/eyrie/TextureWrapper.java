// Stand-in for the map SDK (navigation part): TextureWrapper, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.eyrie;

public class TextureWrapper {
    public TextureWrapper() {}
    public byte[] data;
    public int height;
    public float scale;
    public int type;
    public int width;
}
