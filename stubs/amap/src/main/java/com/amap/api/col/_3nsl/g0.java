// Stand-in for the map SDK (navigation part): file helpers of the engine: localization path, assets, extra response data.
package com.amap.api.col._3nsl;

import android.content.Context;

import com.amap.api.navi.core.network.NetworkResponse;
import com.autonavi.ae.route.InitConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class g0 {
    /** Directory of the engine's localized strings. */
    public static String a(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "Localizable" + File.separator;
    }

    /** Makes the directories the config names. */
    public static void a(Context context, InitConfig config) {
        for (String path : new String[]{config.naviPath, config.cachePath, config.resPath, config.localizationPath}) {
            if (path != null) {
                new File(path).mkdirs();
            }
        }
    }

    /** The bytes of an asset, or null when there is none. */
    public static byte[] a(Context context, String asset) {
        try {
            InputStream in = context.getAssets().open(asset);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** The extra data of a response: its body when it has one. */
    public static NetworkResponse a(jf response) {
        return response == null || response.a == null ? null : new NetworkResponse(response.a);
    }
}
