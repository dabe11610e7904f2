// Stand-in for the map SDK (navigation part): voice playing state flags (g = playing, i = PCM playing, j = ring playing).
package com.amap.api.col._3nsl;

public class q7 {
    public static volatile boolean g;
    public static volatile boolean i;
    public static volatile boolean j;
}
