/*
 * Runs when the strategy popup from NaviView.showStrategyPopup closes: reapplies the broadcast
 * mode, recomputes the strategy from the current options and, only if it changed, logs it, stores
 * it and tells the listener.
 */
package com.amap.api.navi.custom;

import android.widget.PopupWindow;

import com.amap.api.col._3nsl.x7;

class StrategyDismissListener implements PopupWindow.OnDismissListener {
    final NaviView owner;

    StrategyDismissListener(NaviView outer) {
        this.owner = outer;
    }

    @Override
    public void onDismiss() {
        owner.refreshBroadcastMode();
        int newStrategy = x7.a(owner.getNaviOptions());
        if (newStrategy != owner.strategy) {
            com.amap.api.navi.core.c.a("composite", "strategy:" + newStrategy);
            owner.strategy = newStrategy;
            if (owner.viewListener != null) {
                owner.viewListener.f(newStrategy);
            }
        }
    }
}
