// Stand-in for the map SDK (navigation part): sends the engine's network requests over HTTP (POST of the request body, or GET when
// there is none) and hands back body and headers.
package com.amap.api.col._3nsl;

import android.content.Context;

import com.autonavi.ae.guide.NaviNetworkRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class r7 {
    /** The request body as sent; the stand-in does not encrypt it. */
    public static byte[] a(int mode, String version, byte[] data) {
        return data;
    }

    /** A route request. */
    public static jf a(Context context, NaviNetworkRequest request) throws Exception {
        return send(request);
    }

    /** A guide request. */
    public static jf b(Context context, NaviNetworkRequest request) throws Exception {
        return send(request);
    }

    /** The response's description for the engine: its body length. */
    public static String a(jf response) {
        return response == null || response.a == null ? "" : "length=" + response.a.length;
    }

    private static jf send(NaviNetworkRequest request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (request.data != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            OutputStream out = conn.getOutputStream();
            out.write(request.data);
            out.close();
        }
        jf response = new jf();
        response.b = conn.getHeaderFields();
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
        }
        response.a = body.toByteArray();
        conn.disconnect();
        return response;
    }
}
