// Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config): the request code
// and selection mode constants the app uses (the app also writes them as 188 and 1).
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
