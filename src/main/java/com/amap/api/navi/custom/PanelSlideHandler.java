/*
 * Follows the sliding panel's offset by fading owner.B and the top navi button, and fills the
 * guide data as the panel starts to open. The owner.w flag is shared state: it is set after the
 * first positive offset and cleared when the offset returns to 0, so setGuideData runs at most
 * once per open cycle. Any Throwable is printed and swallowed.
 */
package com.amap.api.navi.custom;

import android.view.View;
import android.widget.Button;

import com.amap.api.col._3nsl.h6;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.view.SlidingUpPanelLayout;

/**
 * 面板滑动监听处理类。
 */
class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {
    final v owner;

    PanelSlideHandler(v owner) {
        this.owner = owner;
    }

    @Override
    public void onPanelSlide(View slideView, float slideOffset) {
        try {
            if ((this.owner.B != null) && (this.owner.B.isShown())) {
                // Fades 4.8 times faster than the offset: at 0.1 the alpha is 0.52, and from about
                // 0.21 upward the value is zero or negative.
                this.owner.B.setAlpha(1 - (slideOffset * 4.8F));
            }

            Button button = this.owner.j.getTopNaviButton();
            if (button != null) {
                button.setAlpha(1 - slideOffset);

                // Only an offset of exactly 1 hides the button; any other offset keeps it visible
                // with alpha 1 - offset, e.g. 0.25 at offset 0.75.
                if (slideOffset == 1) {
                    button.setVisibility(View.INVISIBLE);
                } else {
                    if (slideOffset > 0 && (!this.owner.w)) {
                        h6 tp = this.owner.b.e();
                        NaviPoi startPoi = tp.c();
                        // Without a start point, the guide uses the literal "当前位置" as the start
                        // name.
                        if (startPoi == null) {
                            startPoi = new NaviPoi("当前位置", null, null);
                        }
                        NaviPoi naviPoi = tp.b();
                        if (naviPoi != null) {
                            this.owner.j.setGuideData(startPoi.getName(), naviPoi.getName(),
                                    this.owner.l);
                        }
                        this.owner.w = true;
                    } else if (slideOffset == 0) {
                        this.owner.w = false;
                    }

                    button.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {
    }
}
