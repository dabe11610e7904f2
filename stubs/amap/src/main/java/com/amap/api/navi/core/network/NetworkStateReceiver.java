// Stand-in for the map SDK (navigation part): NetworkStateReceiver, with the members the navigation code calls.
package com.amap.api.navi.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateReceiver extends BroadcastReceiver {
    public NetworkStateReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
