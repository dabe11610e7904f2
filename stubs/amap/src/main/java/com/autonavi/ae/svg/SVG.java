// Stand-in for the map SDK (navigation part): SVG, with the members the navigation code calls.
package com.autonavi.ae.svg;

import android.content.res.AssetManager;
import android.graphics.Picture;

public class SVG {
    public static SVG getFromAsset(AssetManager p0, String p1) { return null; }
    public float getDocumentHeight() { return 0; }
    public float getDocumentWidth() { return 0; }
    public Picture renderToPicture(Object p0) { return null; }
    public Picture renderToPicture(int p0, int p1) { return null; }
}
