// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): starts the image picker
// (PicturePickerActivity) for an activity and reads the picked images back from its result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    // Takes one picture with the device's camera.
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    // A grid of the images in the device's media store.
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    // The picked images, in the order picked; a new list the caller may change. Empty when the
    // intent carries none.
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(PicturePickerActivity.RESULT_PATHS);
        ArrayList<String> compressed = data.getStringArrayListExtra(PicturePickerActivity.RESULT_COMPRESS_PATHS);
        if (paths == null) {
            return result;
        }
        for (int i = 0; i < paths.size(); i++) {
            String compressPath = compressed != null && i < compressed.size() ? compressed.get(i) : paths.get(i);
            result.add(new LocalMedia(paths.get(i), compressPath));
        }
        return result;
    }
}
