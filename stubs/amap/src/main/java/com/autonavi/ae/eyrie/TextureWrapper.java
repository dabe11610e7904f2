// Stand-in for the map SDK (navigation part): TextureWrapper, with the members the navigation code calls.
package com.autonavi.ae.eyrie;

public class TextureWrapper {
    public TextureWrapper() {}
    public byte[] data;
    public int height;
    public float scale;
    public int type;
    public int width;
}
