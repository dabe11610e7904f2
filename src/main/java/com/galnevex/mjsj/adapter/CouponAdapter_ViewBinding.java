/*
 * Binds a CouponAdapter's six TextView fields and its stamp ImageView to the views of one coupon
 * row, and sets all seven back to null on unbind. ButterKnife.bind in CouponAdapter.bindData runs
 * this constructor, so it executes once for each row bound and overwrites the fields each time.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class CouponAdapter_ViewBinding implements Unbinder {
  private CouponAdapter target;

  public CouponAdapter_ViewBinding(CouponAdapter target, View source) {
    this.target = target;

    target.tv_y = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tv_y'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_tip0 = Utils.findRequiredViewAsType(source, R.id.tv_tip0, "field 'tv_tip0'", TextView.class);
    target.tv_expire_date = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tv_expire_date'", TextView.class);
    // The stamp must be an ImageView; any other view type makes the lookup throw.
    target.iv_coupon_used = Utils.findRequiredViewAsType(source, R.id.iv_coupon_used, "field 'iv_coupon_used'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_y = null;
    target.tv_money = null;
    target.tv_coupon = null;
    target.tv_tip = null;
    target.tv_tip0 = null;
    target.tv_expire_date = null;
    target.iv_coupon_used = null;
  }
}
