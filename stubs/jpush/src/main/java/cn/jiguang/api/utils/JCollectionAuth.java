// Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils): the user's consent to data
// collection; the JPush stand-in registers only while it is not refused.
package cn.jiguang.api.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        JPushInterface.setCollectionAuth(context, auth);
    }
}
