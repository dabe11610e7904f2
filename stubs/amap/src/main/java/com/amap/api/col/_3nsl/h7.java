// Stand-in for the map SDK (navigation part): GPS signal level from the engine's strength (0 none, 1 weak, 2 good).
package com.amap.api.col._3nsl;

public class h7 {
    private final int level;

    private h7(int level) {
        this.level = level;
    }

    public static h7 a(int strength) {
        return new h7(strength <= 0 ? 0 : strength < 2 ? 1 : 2);
    }

    public int f() {
        return level;
    }
}
