/*
 * Hands out Retrofit service proxies over two shared OkHttp clients, one with 20-second and one
 * with 60-second timeouts. Each public getter picks a client and a cache map; get builds a
 * Retrofit instance with Gson conversion and RxJava 2 call adapters once per interface and base
 * URL, and client lazily builds its OkHttpClient. Both helpers are synchronized on the class, so
 * concurrent first calls share one instance.
 */
package com.bg.baseutillib.net;

import android.content.Context;
import android.text.TextUtils;

import com.bg.baseutillib.tool.SharedPreferencesUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Every request carries the session token stored by
 * {@link SharedPreferencesUtil#writeCookie} as header x-auth-token. Services are cached per
 * interface and base URL; a base URL without the closing "/" gets one, since the paths are
 * relative.
 */
public class NetworkRequest {

    private static final String TOKEN_HEADER = "x-auth-token";

    /**
     * Keys are interface name plus base URL; the two maps are kept apart so the same interface
     * gets one proxy per client.
     */
    private static final Map<String, Object> SERVICES = new HashMap<>();
    private static final Map<String, Object> SERVICES_WX = new HashMap<>();

    private static OkHttpClient client;
    private static OkHttpClient clientWX;

    public static <S> S getNetService(Context context, Class<S> service, String baseUrl) {
        return get(SERVICES, client(false), service, baseUrl);
    }

    /**
     * The same service on its own client with longer timeouts, for the calls that wait on an
     * outside platform (coupon certificates).
     */
    public static <S> S getNetServiceWX(Context context, Class<S> service, String baseUrl) {
        return get(SERVICES_WX, client(true), service, baseUrl);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <S> S get(Map<String, Object> cache, OkHttpClient okHttpClient, Class<S> service, String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        String key = service.getName() + "@" + baseUrl;
        Object s = cache.get(key);
        if (s == null) {
            s = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(service);
            cache.put(key, s);
        }
        return (S) s;
    }

    private static synchronized OkHttpClient client(boolean wx) {
        // Builds the requested client once; every later call returns the stored instance.
        if (wx ? clientWX == null : client == null) {
            int timeout = wx ? 60 : 20;
            OkHttpClient c = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read on every request, not when the client is built, so
                            // a cookie written at login or logout applies from the next call; an
                            // empty token sends no header.
                            String token = SharedPreferencesUtil.readCookieVaule();
                            Request request = chain.request();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header(TOKEN_HEADER, token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            if (wx) clientWX = c; else client = c;
        }
        return wx ? clientWX : client;
    }
}
