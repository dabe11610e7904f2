package com.galnevex.mjsj.constant;

/**
 * App-wide constants.
 */
public class GlobalConstants {

    /**
     * The WeChat open-platform app id the SDK is registered with. A placeholder: no real app id is
     * known here, and the WeChat stand-in accepts any.
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * The station picture shown when a station has no image url. Empty: Glide then shows the error
     * image each caller passes, which is the app's default station picture.
     */
    public static final String DEFAULT_IMAGE_URL = "";
}
