/*
 * Links a RechargeCardListAdapter to one row's views for ButterKnife. The constructor finds seven
 * views by id under source and writes them into the adapter's package-private fields, and unbind
 * clears the same seven fields. The adapter calls ButterKnife.bind once per row it binds, so these
 * fields always refer to the last row bound.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class RechargeCardListAdapter_ViewBinding implements Unbinder {
  private RechargeCardListAdapter target;

  public RechargeCardListAdapter_ViewBinding(RechargeCardListAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is of another type, and
    // the quoted field name goes into that error message.
    target.iv_charge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'iv_charge'", ImageView.class);
    target.tv_indulgence = Utils.findRequiredViewAsType(source, R.id.tv_indulgence, "field 'tv_indulgence'", TextView.class);
    target.progress_bar_healthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progress_bar_healthy'", ProgressBar.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_acprice = Utils.findRequiredViewAsType(source, R.id.tv_acprice, "field 'tv_acprice'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeCardListAdapter target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_charge = null;
    target.tv_indulgence = null;
    target.progress_bar_healthy = null;
    target.tv_num = null;
    target.tv_acprice = null;
    target.tv_payment = null;
    target.tv_buy = null;
  }
}
