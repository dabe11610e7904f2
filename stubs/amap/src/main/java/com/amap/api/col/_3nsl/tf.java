// Stand-in for the map SDK (navigation part): submits statistics records; the stand-in keeps the last ones in memory (no network).
package com.amap.api.col._3nsl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class tf {
    static final List<sf> SUBMITTED = new ArrayList<>();

    public static synchronized void a(sf record, Context context) {
        if (record == null) {
            return;
        }
        if (SUBMITTED.size() >= 100) {
            SUBMITTED.remove(0);
        }
        SUBMITTED.add(record);
    }
}
