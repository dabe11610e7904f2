// Stand-in for the map SDK (navigation part): TravelStrategy.
package com.amap.api.navi.enums;

public enum TravelStrategy {
    SINGLE(0);

    private final int value;

    TravelStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
