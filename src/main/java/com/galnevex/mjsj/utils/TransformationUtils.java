/*
 * Glide target that shows the loaded bitmap and sets the ImageView's height so the image keeps its
 * aspect ratio at the view's current width.
 */
package com.galnevex.mjsj.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap>{
    private ImageView target;
    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;

    }

    @Override
    protected void setResource(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The 0.1 factors cancel: a 200x100 bitmap in a 400-wide view gives 2, so the height
        // becomes 200; a view not yet laid out (width 0) gets height 0.
        float set = (float) (target.getWidth() * 0.1) / (float) (width * 0.1);
        height = (int) (height*set);
        android.view.ViewGroup.LayoutParams lps = target.getLayoutParams();
        lps.height = height;
        target.setLayoutParams(lps);
    }
}
