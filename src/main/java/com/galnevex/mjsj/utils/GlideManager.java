package com.galnevex.mjsj.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galnevex.mjsj.R;

import java.io.File;

/**
 * Image loading through Glide, with the view's own context.
 */
public class GlideManager {

    public static void loadUrl(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }

    /** Rounded corners of radius px. */
    public static void loadUrl(String url, ImageView iv, int radius) {
        Glide.with(iv.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1))))
                .into(iv);
    }

    /** With a placeholder and an error image (0 = none). */
    public static void loadUrl(String url, ImageView iv, int placeholderRes, int errorRes) {
        Glide.with(iv.getContext()).load(url).apply(options(placeholderRes, errorRes)).into(iv);
    }

    /**
     * Rounded corners of radius px; centerCrop first crops the picture to the view before rounding.
     * Placeholder and error image as above (0 = none).
     */
    public static void loadUrl(String url, ImageView iv, int radius, boolean centerCrop, int placeholderRes, int errorRes) {
        RequestOptions options = options(placeholderRes, errorRes);
        if (centerCrop) {
            options = options.transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        } else {
            options = options.transform(new RoundedCorners(Math.max(radius, 1)));
        }
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }

    /** A user's head image, the default head while loading or when there is none. */
    public static void loadAvatarUrl(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).apply(options(R.mipmap.headimg, R.mipmap.headimg).dontAnimate()).into(iv);
    }

    /** A local picture file, scaled down to the view. */
    public static void loadFileUrl(String localPath, ImageView iv) {
        Glide.with(iv.getContext()).load(localPath == null ? null : new File(localPath)).apply(new RequestOptions().centerCrop()).into(iv);
    }

    private static RequestOptions options(int placeholderRes, int errorRes) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        return options;
    }
}
