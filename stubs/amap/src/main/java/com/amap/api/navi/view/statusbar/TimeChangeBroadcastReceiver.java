// Stand-in for the map SDK (navigation part): TimeChangeBroadcastReceiver, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.view.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeChangeBroadcastReceiver extends BroadcastReceiver {
    public static TimeChangeBroadcastReceiver getInstance() { return null; }
    public void addOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callBack) {}
    public void removeOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callBack) {}

    public interface OnTimeChangeCallBack {
        void onTimeUpdate();
    }

    @Override
    public void onReceive(Context context, Intent intent) {}
}
