// Stand-in for the WeChat open SDK's pay-report sender (com.tencent.mm.opensdk.a.b), the reporter g
// creates on first use. Events wait in a queue until a flush or a critical batch. There is no
// report server to send to here, so a flush writes each row as JSON to logcat and keeps the last
// rows in memory (sent), oldest first.
package com.tencent.mm.opensdk.a;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class b implements a {

    static final int KEPT = 100;
    // the rows flushed so far, at most KEPT
    static final List<JSONObject> sent = new ArrayList<>();

    private final List<f> pending = new ArrayList<>();

    b() {
    }

    @Override
    public synchronized void a(List<f> events, boolean critical) {
        pending.addAll(events);
        if (critical) {
            flush();
        }
    }

    @Override
    public synchronized void flush() {
        if (pending.isEmpty()) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>(pending.size());
        for (f event : pending) {
            try {
                rows.add(event.toJson());
            } catch (JSONException e) {
                Log.w("MicroMsg.SDK.PayReport", "row dropped: " + e.getMessage());
            }
        }
        pending.clear();
        synchronized (sent) {
            for (JSONObject row : rows) {
                Log.i("MicroMsg.SDK.PayReport", row.toString());
                sent.add(row);
            }
            while (sent.size() > KEPT) {
                sent.remove(0);
            }
        }
    }
}
