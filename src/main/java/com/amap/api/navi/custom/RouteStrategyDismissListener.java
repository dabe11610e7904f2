/*
 * On dismiss, sends message 2 to owner.E, even when nothing changed. It then reads x7.a(owner.K).
 * Only when that differs from owner.k does it log the value, store it in owner.k and pass it to
 * owner.b.f if owner.b exists. Errors are printed and swallowed.
 */
package com.amap.api.navi.custom;

import android.widget.PopupWindow;

import com.amap.api.col._3nsl.x7;

/**
 * 路线策略PopWindow关闭监听，策略变化时通知更新。
 */
class RouteStrategyDismissListener implements PopupWindow.OnDismissListener {
    final v owner;

    RouteStrategyDismissListener(v owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        try {
            this.owner.E.sendEmptyMessage(2);
            int curStrategy = x7.a(this.owner.K);
            if (curStrategy == this.owner.k) {
                return;
            }
            com.amap.api.navi.core.c.a("composite", "strategy:" + curStrategy);
            this.owner.k = curStrategy;
            if (this.owner.b != null) {
                this.owner.b.f(curStrategy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
