// Stand-in for the map SDK (navigation part): the navigation log store. Records are kept in memory while logging is on; an upload
// (forced by c(true), or g()) hands them off, here they are simply dropped (no network).
package com.amap.api.col._3nsl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class dd {
    private static dd instance;
    private final List<String> records = new ArrayList<>();
    private boolean enabled = true;

    public static synchronized dd a(Context context) {
        if (instance == null) {
            instance = new dd();
        }
        return instance;
    }

    /** Configures the log: on/off, upload over mobile data, debug write and debug upload. */
    public synchronized void a(Context context, boolean enabled, boolean mobile, boolean debugWrite, boolean debugUpload, Object extra) {
        a(enabled, mobile, debugWrite, debugUpload, extra);
    }

    public synchronized void a(boolean enabled, boolean mobile, boolean debugWrite, boolean debugUpload, Object extra) {
        this.enabled = enabled;
    }

    public synchronized void a(String record) {
        if (enabled && record != null) {
            records.add(record);
        }
    }

    /** A forced upload when true. */
    public synchronized void c(boolean force) {
        if (force) {
            records.clear();
        }
    }

    /** Flushes the records written so far. */
    public synchronized void e() {
    }

    /** The regular upload. */
    public synchronized void g() {
        records.clear();
    }
}
