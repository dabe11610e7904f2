// Stand-in for the JPush client (cn.jpush.android.api.JPushInterface): there is no push service
// here, so no message ever arrives. init registers the device locally: a registration id is made
// once on the device and kept in the app's preferences, unless data collection was refused through
// JCollectionAuth.setAuth(context, false).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {

    static final String PREFS = "jpush_standin";
    private static final String KEY_ID = "registration_id";
    private static final String KEY_AUTH = "collection_auth";
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static synchronized void init(Context context) {
        SharedPreferences p = prefs(context);
        if (!p.getBoolean(KEY_AUTH, true) || p.contains(KEY_ID)) {
            return;
        }
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder id = new StringBuilder(16);
        for (byte b : bytes) {
            id.append(String.format("%02x", b & 0xff));
        }
        p.edit().putString(KEY_ID, id.toString()).apply();
        if (debug) {
            Log.d("JPush", "registered " + id);
        }
    }

    // "" until init has registered the device
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    // Called by JCollectionAuth. Refusing forgets the registration.
    public static void setCollectionAuth(Context context, boolean auth) {
        SharedPreferences.Editor e = prefs(context).edit().putBoolean(KEY_AUTH, auth);
        if (!auth) {
            e.remove(KEY_ID);
        }
        e.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
