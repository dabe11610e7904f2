/*
 * Computes an x/y offset pair from the state's layout flags and, when available, the measured size
 * of the black card on the panel, then reports it to the owning NaviView's listener. NaviView
 * posts it to its main-looper handler from a(n8), so it reads the panel, context and listener when
 * it runs rather than when it is built.
 */
package com.amap.api.navi.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import com.amap.api.col._3nsl.a8;
import com.amap.api.col._3nsl.n8;
import com.amap.api.col._3nsl.w7;
import com.amap.api.navi.R;

class CardPositionRunnable implements Runnable {
    final NaviView owner;
    final n8 info;

    CardPositionRunnable(NaviView outer, n8 state) {
        this.owner = outer;
        this.info = state;
    }

    @Override
    public void run() {
        View card = null;
        if (owner.panel != null) {
            // When info.y() is true the landscape card is looked up, otherwise the portrait one;
            // card stays null once the panel has been cleared.
            card = owner.panel.a(this.info.y() ? i.LandscapeBlackCard : i.PortraitBlackCard);
        }

        Context ctx = owner.context;
        boolean rightSide = w7.c();
        int marginX = 0, marginY = 0;
        if (info.v()) {
            if (info.y()) {
                marginX = rightSide ? w7.a(ctx, 14) * 2 : info.o() / 2 + w7.a(ctx, 14);
                marginY = w7.a(ctx, 20);
            } else {
                Rect bounds = info.a().getEyrieCrossVertical();
                // Without the eyrie cross rect the bottom edge is estimated as 40% of info.n()
                // less w7.a(ctx, 1); for n() = 2000 that is 800 minus that value.
                int crossBottom = bounds != null ? bounds.bottom : (int) (info.n() * 0.4) - w7.a(ctx, 1);
                marginX = rightSide ? info.o() - w7.a(ctx, 11) * 2 - w7.a(ctx, 60) : w7.a(ctx, 11);
                marginY = w7.a(ctx, 60) + crossBottom;
            }
        } else if (info.y()) {
            // The measured card width or height is used only when the card was found; otherwise
            // fixed fallback sizes are used.
            int width = card == null ? w7.a(ctx, 180) : card.getWidth();
            marginX = rightSide ? info.o() - width - w7.a(ctx, 14) * 2 - w7.a(ctx, 60) : width + w7.a(ctx, 14);
            marginY = w7.a(ctx, 20);
        } else {
            int headerHeight = card == null ? (int) a8.b(ctx).getDimension(R.dimen.navi_header_height_p) : card.getHeight();
            marginX = rightSide ? info.o() - w7.a(ctx, 11) * 2 - w7.a(ctx, 60) : w7.a(ctx, 11);
            marginY = w7.a(ctx, 20) + headerHeight;
        }

        Pair<Integer, Integer> position = new Pair<>(marginX, marginY);
        if (owner.viewListener != null) {
            // The offsets are computed even without a listener but delivered only if one is set
            // when the runnable runs.
            owner.viewListener.a(position.first.intValue(), position.second.intValue());
        }
    }
}
