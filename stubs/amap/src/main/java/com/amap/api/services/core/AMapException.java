// Stand-in for the map SDK's search AMapException and its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The code every successful search answer carries. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** A query that can't be asked (e.g. no keyword, no start or end point). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }
}
