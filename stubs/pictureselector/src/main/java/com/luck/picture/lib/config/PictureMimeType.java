// Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib.config): the kind of media
// to pick; only images are offered.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int IMAGE = 1;

    public static int ofImage() {
        return IMAGE;
    }

    private PictureMimeType() {
    }
}
