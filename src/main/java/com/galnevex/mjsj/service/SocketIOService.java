/*
 * Service without binding support: onBind returns null, and the class adds no other behavior.
 */
package com.galnevex.mjsj.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SocketIOService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
