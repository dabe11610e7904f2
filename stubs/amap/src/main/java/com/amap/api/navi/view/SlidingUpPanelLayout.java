// Stand-in for the map SDK (navigation part): the bottom sliding panel of the route page. It keeps
// its collapsed height and its state (collapsed/expanded) and tells its listeners of state changes.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends FrameLayout {
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.NAVI_SDK_COLLAPSED;
    private int panelHeight;
    private View topView;
    private boolean touchEnabled = true;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int height) {
        this.panelHeight = height;
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * Here the state switches at once, and each listener gets a single offset of 1.0 or 0.0; the
     * SDK's panel slides, reporting offsets in between.
     */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener l : new ArrayList<>(listeners)) {
            l.onPanelSlide(this, newState == PanelState.NAVI_SDK_EXPANDED ? 1.0f : 0.0f);
            l.onPanelStateChanged(this, previous, newState);
        }
    }

    /** The view the expanded panel stops under. */
    public void setTopView(PoiInputSearchWidget view) {
        this.topView = view;
    }

    /**
     * Stored but never read: this stub handles no dragging, unlike the SDK's panel.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public enum PanelState {
        NAVI_SDK_COLLAPSED, NAVI_SDK_EXPANDED
    }
}
