// Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib): the option chain
// of one picker call; forResult starts PicturePickerActivity, which answers through the caller's
// onActivityResult. Cropping is not offered, so the crop options (enableCrop, withAspectRatio,
// freeStyleCropEnabled, circleDimmedLayer, showCropFrame, showCropGrid, cropCompressQuality) and
// previewImage, isGif, openClickSound are accepted and have no effect.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {

    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private int selectionMode = 2;
    private boolean showCamera = true;
    private boolean compress;
    private int thumbWidth;
    private int thumbHeight;
    private final ArrayList<String> selected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    // PictureConfig.SINGLE: the first tap picks and returns
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    // a camera tile at the head of the grid
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.showCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    // write a smaller JPEG copy of each picked image (LocalMedia.getCompressPath)
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    // size the grid's thumbnails are loaded at
    public PictureSelectionModel glideOverride(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean open) {
        return this;
    }

    // images shown as already picked when the grid opens
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected.clear();
        if (media != null) {
            for (LocalMedia m : media) {
                if (m != null && m.getPath() != null) {
                    selected.add(m.getPath());
                }
            }
        }
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.activity, PicturePickerActivity.class)
                .putExtra(PicturePickerActivity.EXTRA_CAMERA, camera)
                .putExtra(PicturePickerActivity.EXTRA_MAX, Math.max(1, maxSelectNum))
                .putExtra(PicturePickerActivity.EXTRA_MIN, minSelectNum)
                .putExtra(PicturePickerActivity.EXTRA_SINGLE, selectionMode == PictureConfig.SINGLE)
                .putExtra(PicturePickerActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(PicturePickerActivity.EXTRA_COMPRESS, compress)
                .putExtra(PicturePickerActivity.EXTRA_THUMB_W, thumbWidth)
                .putExtra(PicturePickerActivity.EXTRA_THUMB_H, thumbHeight)
                .putStringArrayListExtra(PicturePickerActivity.EXTRA_SELECTED, selected);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
