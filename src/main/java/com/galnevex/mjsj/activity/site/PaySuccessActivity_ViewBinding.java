/*
 * Binds PaySuccessActivity's view fields to views found under a root and routes clicks on
 * re_commit_pay to onViewClicked; unbind reverses every assignment and may run only once.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View viewCommitPay;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    // Each lookup is by id and checked against the expected class; a layout missing one of these
    // ids, or holding a different widget type there, fails here with the quoted field name in the
    // message.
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
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.tv_douyinhexiao = Utils.findRequiredViewAsType(source, R.id.tv_douyinhexiao, "field 'tv_douyinhexiao'", TextView.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    // The view is kept in a field so unbind can detach its listener later.
    viewCommitPay = Utils.findRequiredView(source, R.id.re_commit_pay, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap does not run onViewClicked twice.
    viewCommitPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from keeping references to its views after
    // unbinding.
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
    target.btn = null;
    target.tv_douyinhexiao = null;
    target.tv_companyname = null;
    target.ll_one = null;
    target.ll_two = null;

    // Detaching the listener before dropping the reference keeps a late click from reaching the
    // cleared activity.
    viewCommitPay.setOnClickListener(null);
    viewCommitPay = null;
  }
}
