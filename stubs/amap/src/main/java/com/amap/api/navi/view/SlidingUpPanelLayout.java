// Stand-in for the map SDK (navigation part): SlidingUpPanelLayout, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.view;

import android.content.Context;
import android.view.View;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
    public SlidingUpPanelLayout(Context context) {
        super(context);
    }
    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void addPanelSlideListener(PanelSlideListener p0) {}
    public int getPanelHeight() { return 0; }
    public SlidingUpPanelLayout.PanelState getPanelState() { return null; }
    public void setPanelHeight(int p0) {}
    public void setPanelState(SlidingUpPanelLayout.PanelState p0) {}
    public void setTopView(PoiInputSearchWidget p0) {}
    public void setTouchEnabled(boolean p0) {}

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public enum PanelState {
        NAVI_SDK_COLLAPSED, NAVI_SDK_EXPANDED;
    }
}
