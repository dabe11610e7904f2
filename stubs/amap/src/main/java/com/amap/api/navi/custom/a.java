// Stand-in for the map SDK (navigation part): defaults of the navigation page.
package com.amap.api.navi.custom;

public class a {
    /** The panel's scale factor when the page's listener gives none. */
    public static double g0 = 1.0;
}
