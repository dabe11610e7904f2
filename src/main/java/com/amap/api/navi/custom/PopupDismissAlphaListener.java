/*
 * When a popup window is dismissed, passes 1.0f to owner.b.a; any Throwable from that call is
 * printed and swallowed, so dismissal never throws.
 */
package com.amap.api.navi.custom;

import android.widget.PopupWindow;

/**
 * 弹出窗口关闭监听器，将界面透明度恢复为不透明。
 */
class PopupDismissAlphaListener implements PopupWindow.OnDismissListener {
    final v owner;

    PopupDismissAlphaListener(v owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        try {
            this.owner.b.a(1.0f);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
