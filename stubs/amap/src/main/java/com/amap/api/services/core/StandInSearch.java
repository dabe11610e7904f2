// Part of the stand-in for the map SDK's search service: answers reach the listener later on the
// main looper, as the SDK's ...Asyn calls deliver them.
package com.amap.api.services.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class StandInSearch {
    private StandInSearch() {
    }

    public static void deliver(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The search constructors' check: the SDK can't be built without a Context. */
    public static void checkContext(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
    }
}
