// Stand-in for the map SDK (navigation part): MapStyle.
package com.amap.api.navi.enums;

public enum MapStyle {
    AUTO(0),
    CUSTOM(3),
    DAY(1),
    NIGHT(2);

    private final int value;

    MapStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
