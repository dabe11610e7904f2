// Stand-in for the Banner 1.x library (com.youth.banner): the app's subclass puts one image (the
// element of the list given to setImages) into the ImageView the banner made for that page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
