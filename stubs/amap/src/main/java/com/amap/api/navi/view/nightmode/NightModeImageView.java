// Stand-in for the map SDK (navigation part): NightModeImageView, with the members the navigation code calls.
package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NightModeImageView extends ImageView {
    public NightModeImageView(Context context) {
        super(context);
    }
    public NightModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
