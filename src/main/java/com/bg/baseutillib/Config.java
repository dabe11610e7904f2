package com.bg.baseutillib;

/**
 * Settings of the base library.
 */
public class Config {

    /**
     * Root of every API path (the Retrofit paths are relative, so it ends with "/"). By default the
     * stand-in backend on this machine; the system property mjsj.baseUrl overrides it, and tests set
     * the field directly.
     */
    public static String BASE_URL = System.getProperty("mjsj.baseUrl", "http://127.0.0.1:8090/");
}
