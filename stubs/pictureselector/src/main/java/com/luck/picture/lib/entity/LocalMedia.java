// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one picked image, its
// original path and the path of its compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    // The compressed copy when compress(true) was asked, else the original.
    public String getCompressPath() {
        return compressPath;
    }
}
