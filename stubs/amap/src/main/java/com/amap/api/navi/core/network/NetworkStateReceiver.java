// Stand-in for the map SDK (navigation part): NetworkStateReceiver, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateReceiver extends BroadcastReceiver {
    public NetworkStateReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
