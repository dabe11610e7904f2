// Stand-in for the map SDK (navigation part): a search failure with its error code.
package com.amap.api.col._3nsl;

public class j6 extends Exception {
    private final int code;

    public j6(String message, int code) {
        super(message);
        this.code = code;
    }

    public int a() {
        return code;
    }
}
