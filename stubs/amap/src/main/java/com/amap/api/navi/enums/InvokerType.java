// Stand-in for the map SDK (navigation part): InvokerType.
package com.amap.api.navi.enums;

public enum InvokerType {
    NAVI(1),
    PLAN(0);

    private final int value;

    InvokerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
