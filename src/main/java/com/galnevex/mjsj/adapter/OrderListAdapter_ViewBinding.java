/*
 * Connects OrderListAdapter's twenty-five @BindView fields to the views under one row. The
 * constructor looks up each id under source and writes the result into the adapter, and unbind
 * clears the fields again. Each ButterKnife.bind call in OrderListAdapter.bindData creates one of
 * these, so every bind overwrites all the fields with the new row's views. Every lookup is
 * required, so the row layout must contain each id with a compatible view class.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class OrderListAdapter_ViewBinding implements Unbinder {
  /**
   * unbind uses this to know which adapter to clear, and it is null once unbound.
   */
  private OrderListAdapter target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing or its view cannot
   * be cast to the given class. The quoted field name appears only in that message.
   */
  public OrderListAdapter_ViewBinding(OrderListAdapter target, View source) {
    this.target = target;

    // Each assignment is independent, so a failure partway through leaves the earlier fields
    // already pointing at this row's views.
    target.tv_gastype = Utils.findRequiredViewAsType(source, R.id.tv_gastype, "field 'tv_gastype'", TextView.class);
    target.tv_gasvolume = Utils.findRequiredViewAsType(source, R.id.tv_gasvolume, "field 'tv_gasvolume'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_wxLogistics = Utils.findRequiredViewAsType(source, R.id.tv_wxLogistics, "field 'tv_wxLogistics'", TextView.class);
    target.re_wxLogistics = Utils.findRequiredViewAsType(source, R.id.re_wxLogistics, "field 're_wxLogistics'", RelativeLayout.class);
    target.ll_lqt = Utils.findRequiredViewAsType(source, R.id.ll_lqt, "field 'll_lqt'", LinearLayout.class);
    target.ll_site = Utils.findRequiredViewAsType(source, R.id.ll_site, "field 'll_site'", RelativeLayout.class);
    target.tv_buluv = Utils.findRequiredViewAsType(source, R.id.tv_buluv, "field 'tv_buluv'", TextView.class);
    target.tv_totalmoneyv = Utils.findRequiredViewAsType(source, R.id.tv_totalmoneyv, "field 'tv_totalmoneyv'", TextView.class);
    target.tv_yhmoneyv = Utils.findRequiredViewAsType(source, R.id.tv_yhmoneyv, "field 'tv_yhmoneyv'", TextView.class);
    target.tv_payv = Utils.findRequiredViewAsType(source, R.id.tv_payv, "field 'tv_payv'", TextView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_tgorder = Utils.findRequiredViewAsType(source, R.id.ll_tgorder, "field 'll_tgorder'", LinearLayout.class);
    target.tv_couponname = Utils.findRequiredViewAsType(source, R.id.tv_couponname, "field 'tv_couponname'", TextView.class);
    target.tv_payAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tv_payAmount'", TextView.class);
    target.tv_expireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tv_expireTime'", TextView.class);
    target.tv_couponstatus = Utils.findRequiredViewAsType(source, R.id.tv_couponstatus, "field 'tv_couponstatus'", TextView.class);
    target.tv_purchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchaseTime, "field 'tv_purchaseTime'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views; bindData must bind
    // again before any of them is used.
    target.tv_gastype = null;
    target.tv_gasvolume = null;
    target.tv_unit = null;
    target.tv_payment = null;
    target.tv_time = null;
    target.tv_site_name = null;
    target.tv_status = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.tv_wxLogistics = null;
    target.re_wxLogistics = null;
    target.ll_lqt = null;
    target.ll_site = null;
    target.tv_buluv = null;
    target.tv_totalmoneyv = null;
    target.tv_yhmoneyv = null;
    target.tv_payv = null;
    target.ll_order = null;
    target.ll_tgorder = null;
    target.tv_couponname = null;
    target.tv_payAmount = null;
    target.tv_expireTime = null;
    target.tv_couponstatus = null;
    target.tv_purchaseTime = null;
    target.tv_apply = null;
  }
}
