/*
 * Looks up the views of an order detail screen by resource ID and stores each one in a field of
 * the OrderDetailActivity, then clears those fields again on unbind. The two-argument constructor
 * does every lookup in one pass against a root view, and the one-argument form passes the
 * activity's window decor view as that root. The binding holds the activity in target until
 * unbind() is called, and unbind() may succeed only once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view with a single
 * unbind() call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * The decor view is the root, so IDs are searched across the whole window content and the caller
   * does not need to name a root view.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a view absent from source or of another class makes
   * Utils.findRequiredViewAsType throw, and the quoted field name goes into that error message.
   * Because assignments run in sequence, a failure partway leaves the earlier fields already set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each view is written straight into the activity, so these fields must be visible to this
    // class and typed compatibly with TextView.
    target.tv_license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tv_license'", TextView.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gasvolume = Utils.findRequiredViewAsType(source, R.id.tv_gasvolume, "field 'tv_gasvolume'", TextView.class);
    target.tv_payments = Utils.findRequiredViewAsType(source, R.id.tv_payments, "field 'tv_payments'", TextView.class);
    target.tv_couponfee = Utils.findRequiredViewAsType(source, R.id.tv_couponfee, "field 'tv_couponfee'", TextView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_gasfee = Utils.findRequiredViewAsType(source, R.id.tv_gasfee, "field 'tv_gasfee'", TextView.class);
    target.tv_acfee = Utils.findRequiredViewAsType(source, R.id.tv_acfee, "field 'tv_acfee'", TextView.class);
    target.tv_trade_time = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tv_trade_time'", TextView.class);
    target.tv_gasnum = Utils.findRequiredViewAsType(source, R.id.tv_gasnum, "field 'tv_gasnum'", TextView.class);
    target.tv_wxLogistics = Utils.findRequiredViewAsType(source, R.id.tv_wxLogistics, "field 'tv_wxLogistics'", TextView.class);
    // Row containers are bound as RelativeLayout, so a layout that switches one of them to another
    // class fails the type check at bind time instead of later.
    target.re_wxLogistics = Utils.findRequiredViewAsType(source, R.id.re_wxLogistics, "field 're_wxLogistics'", RelativeLayout.class);
    target.re_couponfee = Utils.findRequiredViewAsType(source, R.id.re_couponfee, "field 're_couponfee'", RelativeLayout.class);
    target.re_activity = Utils.findRequiredViewAsType(source, R.id.re_activity, "field 're_activity'", RelativeLayout.class);
    target.re_gasfee = Utils.findRequiredViewAsType(source, R.id.re_gasfee, "field 're_gasfee'", RelativeLayout.class);
    target.re_acfee = Utils.findRequiredViewAsType(source, R.id.re_acfee, "field 're_acfee'", RelativeLayout.class);
    target.re_applyrefund = Utils.findRequiredViewAsType(source, R.id.re_applyrefund, "field 're_applyrefund'", RelativeLayout.class);
    target.re_refund = Utils.findRequiredViewAsType(source, R.id.re_refund, "field 're_refund'", RelativeLayout.class);
    target.tv_applyrefund = Utils.findRequiredViewAsType(source, R.id.tv_applyrefund, "field 'tv_applyrefund'", TextView.class);
    target.tv_refundtype = Utils.findRequiredViewAsType(source, R.id.tv_refundtype, "field 'tv_refundtype'", TextView.class);
    target.tv_realrefund = Utils.findRequiredViewAsType(source, R.id.tv_realrefund, "field 'tv_realrefund'", TextView.class);
    // ll_order and ll_hqt are the only LinearLayout bindings.
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_hqt = Utils.findRequiredViewAsType(source, R.id.ll_hqt, "field 'll_hqt'", LinearLayout.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_orderpay = Utils.findRequiredViewAsType(source, R.id.tv_orderpay, "field 'tv_orderpay'", TextView.class);
    target.tv_preferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tv_preferential'", TextView.class);
    target.tv_wxpay = Utils.findRequiredViewAsType(source, R.id.tv_wxpay, "field 'tv_wxpay'", TextView.class);
    target.tv_orderdate = Utils.findRequiredViewAsType(source, R.id.tv_orderdate, "field 'tv_orderdate'", TextView.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    target.tv_shopprice = Utils.findRequiredViewAsType(source, R.id.tv_shopprice, "field 'tv_shopprice'", TextView.class);
    target.tv_kg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tv_kg'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_hexiao = Utils.findRequiredViewAsType(source, R.id.tv_hexiao, "field 'tv_hexiao'", TextView.class);
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.tv_purchaseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_purchaseQuantity, "field 'tv_purchaseQuantity'", TextView.class);
    target.tv_payAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tv_payAmount'", TextView.class);
    target.tv_purchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchaseTime, "field 'tv_purchaseTime'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_expireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tv_expireTime'", TextView.class);
  }

  /**
   * Clears the binding and every view field it set; a second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind() lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released; the local variable
    // keeps the activity reachable for the lines below.
    this.target = null;

    // Dropping each view reference means the activity no longer points at views from its old
    // layout once unbind() returns.
    target.tv_license = null;
    target.tv_site_name = null;
    target.tv_name = null;
    target.tv_gasvolume = null;
    target.tv_payments = null;
    target.tv_couponfee = null;
    target.tv_activity = null;
    target.tv_gasfee = null;
    target.tv_acfee = null;
    target.tv_trade_time = null;
    target.tv_gasnum = null;
    target.tv_wxLogistics = null;
    target.re_wxLogistics = null;
    target.re_couponfee = null;
    target.re_activity = null;
    target.re_gasfee = null;
    target.re_acfee = null;
    target.re_applyrefund = null;
    target.re_refund = null;
    target.tv_applyrefund = null;
    target.tv_refundtype = null;
    target.tv_realrefund = null;
    // This list mirrors the constructor one for one: a binding added there needs a matching line
    // here, or that view stays referenced after unbind().
    target.ll_order = null;
    target.ll_hqt = null;
    target.tv_platform = null;
    target.tv_station = null;
    target.tv_orderno = null;
    target.tv_orderpay = null;
    target.tv_preferential = null;
    target.tv_wxpay = null;
    target.tv_orderdate = null;
    target.tv_shopname = null;
    target.tv_shopprice = null;
    target.tv_kg = null;
    target.tv_payment = null;
    target.tv_hexiao = null;
    target.tv_couponName = null;
    target.tv_purchaseQuantity = null;
    target.tv_payAmount = null;
    target.tv_purchaseTime = null;
    target.tv_status = null;
    target.tv_expireTime = null;
  }
}
