// Stand-in for the map SDK (navigation part): tells the navigation pages when the minute changes
// (the time on the navigation page). Registered for ACTION_TIME_TICK while a page listens.
package com.amap.api.navi.view.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class TimeChangeBroadcastReceiver extends BroadcastReceiver {
    private static final TimeChangeBroadcastReceiver INSTANCE = new TimeChangeBroadcastReceiver();
    private final List<OnTimeChangeCallBack> callBacks = new ArrayList<>();
    private boolean registered;

    public static TimeChangeBroadcastReceiver getInstance() {
        return INSTANCE;
    }

    public synchronized void addOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
        if (!registered && context != null) {
            context.getApplicationContext().registerReceiver(this, new IntentFilter(Intent.ACTION_TIME_TICK));
            registered = true;
        }
    }

    public synchronized void removeOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callBack) {
        callBacks.remove(callBack);
        if (callBacks.isEmpty() && registered && context != null) {
            context.getApplicationContext().unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<OnTimeChangeCallBack> copy;
        synchronized (this) {
            copy = new ArrayList<>(callBacks);
        }
        for (OnTimeChangeCallBack c : copy) {
            c.onTimeUpdate();
        }
    }

    public interface OnTimeChangeCallBack {
        void onTimeUpdate();
    }
}
