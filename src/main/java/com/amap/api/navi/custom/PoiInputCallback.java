/*
 * Handles the input widget's events by editing the h6 object from owner.b.e() and by driving
 * owner's panel and owner.d(). tp.c() and tp.b() are exchanged on switch, while d, e and f form an
 * ordered list that switches and deletes keep packed from d downward. Clicks build a Bundle
 * describing the input and hand it to owner.b.b.
 */
package com.amap.api.navi.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.col._3nsl.h6;
import com.amap.api.col._3nsl.w7;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.view.PoiInputSearchWidget;
import com.amap.api.navi.view.SlidingUpPanelLayout;

/**
 * 输入搜索组件回调类，处理起点、终点、途经点的输入、删除与交换。
 */
class PoiInputCallback implements PoiInputSearchWidget.Callback {
    final v owner;

    PoiInputCallback(v owner) {
        this.owner = owner;
    }

    @Override
    public void onStartChooseMid() {
    }

    @Override
    public void onFinishChooseMid() {
        if (!v.m(this.owner)) {
            return;
        }
        // 途经点选择结束后重新显示底部面板。
        if (this.owner.i.getVisibility() == View.GONE) {
            this.owner.i.setVisibility(View.VISIBLE);
            this.owner.i.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.owner.d.getLayoutParams();
            layoutParams.bottomMargin = w7.a(this.owner.a, 150);
            this.owner.d.setLayoutParams(layoutParams);
            v.a(this.owner, w7.a(this.owner.a, 45), this.owner.i.getPanelHeight());
        }
        // owner.d() runs whether or not the panel had to be shown again.
        this.owner.d();
    }

    @Override
    public boolean onSwitch() {
        h6 tp = this.owner.b.e();
        // 交换起终点
        NaviPoi realStartNaviPoi = tp.c();
        NaviPoi realEndNaviPoi = tp.b();
        NaviPoi curSelEndPoi = tp.d();
        NaviPoi curSelWay1Poi = tp.e();
        NaviPoi curSelWay2Poi = tp.f();

        // When d, e and f are all set, d and f trade places and e stays, so (A,B,C) becomes
        // (C,B,A). When only d and e are set they trade places. With d or e missing, nothing is
        // reordered.
        if (curSelEndPoi == null || curSelWay1Poi == null || curSelWay2Poi == null) {
            if (curSelEndPoi != null && curSelWay1Poi != null) {
                tp.d(curSelWay1Poi);
                tp.e(curSelEndPoi);
            }
        } else {
            tp.d(curSelWay2Poi);
            tp.f(curSelEndPoi);
        }

        // Start and end are exchanged even when one of them is null.
        tp.c(realEndNaviPoi);
        tp.b(realStartNaviPoi);
        // owner.d() is called only when owner.y's finish button is hidden and both original
        // endpoints were non-null; the method always returns true.
        if (((!this.owner.y.isFinishBtnVisible()) && (realStartNaviPoi != null)) && (realEndNaviPoi != null)) {
            this.owner.d();
        }
        return true;
    }

    @Override
    public void onSwitchFail() {
    }

    @Override
    public void onBack() {
        this.owner.b.a((Bundle) null);
    }

    @Override
    public void onClick(int type, int subType, NaviPoi poi) {
        try {
            Bundle bundle = new Bundle();
            // The content string comes from v.b for the type and subType pair; only type 2 adds a
            // hint.
            bundle.putString("content", v.b(this.owner, type, subType));
            bundle.putInt("input_type", type);
            bundle.putInt("input_type_mid", subType);
            if (type == 2) {
                bundle.putString("hint", "请输入途经点");
            }
            // owner.r is set before owner.b.b(bundle) runs, so it stays true even if that call
            // throws and the error is only printed.
            this.owner.r = true;
            this.owner.b.b(bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDelete(int type, NaviPoi poi) {
        // A type of 3 or more does nothing, and so does a negative one. Deleting slot 0 shifts e
        // and f left, e.g. (A,B,C) becomes (B,C,null). Slot 1 gives (A,C,null), and slot 2 only
        // clears f. The poi argument is not used.
        if (type < 3) {
            h6 tp = this.owner.b.e();
            if (type == 0) {
                tp.d(tp.e());
                tp.e(tp.f());
                tp.f(null);
            } else if (type == 1) {
                tp.e(tp.f());
                tp.f(null);
            } else if (type == 2) {
                tp.f(null);
            }
        }
    }
}
