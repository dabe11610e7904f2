/*
 * Attaches a DouyinAdapter's four TextView fields and its icon ImageView to one ticket row's
 * views, and clears them on unbind. A missing id or a wrong view type makes the constructor throw,
 * with the field name in the message.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class DouyinAdapter_ViewBinding implements Unbinder {
  private DouyinAdapter target;

  public DouyinAdapter_ViewBinding(DouyinAdapter target, View source) {
    // Kept so unbind knows which adapter to clear; null marks the binding as done.
    this.target = target;

    target.tv_y = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tv_y'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_expire_date = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tv_expire_date'", TextView.class);
    target.iv_coupon_used = Utils.findRequiredViewAsType(source, R.id.iv_coupon_used, "field 'iv_coupon_used'", ImageView.class);
  }

  @Override
  public void unbind() {
    DouyinAdapter target = this.target;
    // Unbind runs once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_y = null;
    target.tv_money = null;
    target.tv_tip = null;
    target.tv_expire_date = null;
    target.iv_coupon_used = null;
  }
}
