/*
 * Passes a click on to onMultiClick only if 1000 ms have passed since the last accepted click, and
 * drops it otherwise.
 */
package com.galnevex.mjsj.listener;

import android.view.View;

/**
 * @description : 防止View被连续点击,导致触发多次回调方法
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * This field is static, so one timestamp is shared by every instance, and any accepted click
     * blocks all views.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            // 进行点击事件后的逻辑操作
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
