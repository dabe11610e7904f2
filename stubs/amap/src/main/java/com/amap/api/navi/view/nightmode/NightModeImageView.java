// Stand-in for the map SDK (navigation part): NightModeImageView, written from its callers in com.amap.api.navi.{custom,core}.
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
