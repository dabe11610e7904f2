/*
 * Binds TgOrderDetailActivity's seven text views and its coupon container with ButterKnife, each a
 * required lookup under the given root, cast to its widget type. There are no click targets, and
 * unbind nulls the eight fields once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class TgOrderDetailActivity_ViewBinding implements Unbinder {
  private TgOrderDetailActivity target;

  public TgOrderDetailActivity_ViewBinding(TgOrderDetailActivity target) {
    // Uses the window's decor view, so the content view must be set before binding or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TgOrderDetailActivity_ViewBinding(TgOrderDetailActivity target, View source) {
    this.target = target;

    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_payAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tv_payAmount'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_purchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchaseTime, "field 'tv_purchaseTime'", TextView.class);
    target.tv_expireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tv_expireTime'", TextView.class);
    // ll_coupons must be a LinearLayout, since the activity adds coupon rows to it.
    target.ll_coupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'll_coupons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TgOrderDetailActivity target = this.target;
    // Reaching here twice throws, because the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_couponName = null;
    target.tv_status = null;
    target.tv_payAmount = null;
    target.tv_num = null;
    target.tv_orderNo = null;
    target.tv_purchaseTime = null;
    target.tv_expireTime = null;
    target.ll_coupons = null;
  }
}
