/*
 * Assigns the nine ticket views of a row to TgAdapter's fields by id, and nulls them all on
 * unbind. Each lookup throws an exception naming the field if the id is missing from the source
 * view or the view has the wrong type. unbind works once per binding; a second call throws.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class TgAdapter_ViewBinding implements Unbinder {
    private TgAdapter target;

    public TgAdapter_ViewBinding(TgAdapter target, View source) {
        this.target = target;

        target.tv_y = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tv_y'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_expire_date = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tv_expire_date'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // view_midle is declared as a plain View, so the untyped lookup is used and no cast check
        // happens.
        target.view_midle = Utils.findRequiredView(source, R.id.view_midle, "field 'view_midle'");
        target.iv_coupon_used = Utils.findRequiredViewAsType(source, R.id.iv_coupon_used, "field 'iv_coupon_used'", ImageView.class);
        target.re_right = Utils.findRequiredViewAsType(source, R.id.re_right, "field 're_right'", RelativeLayout.class);
        target.re_left = Utils.findRequiredViewAsType(source, R.id.re_left, "field 're_left'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TgAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind fails the null check above.
        this.target = null;

        target.tv_y = null;
        target.tv_money = null;
        target.tv_tip = null;
        target.tv_expire_date = null;
        target.tv_status = null;
        target.view_midle = null;
        target.iv_coupon_used = null;
        target.re_right = null;
        target.re_left = null;
    }
}
