/*
 * Binds PayWyqSuccessActivity's view fields to views under a root and forwards re_commit_pay
 * clicks to onViewClicked; unbind clears all of it and may run only once.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class PayWyqSuccessActivity_ViewBinding implements Unbinder {
  private PayWyqSuccessActivity target;

  private View viewCommitPay;

  public PayWyqSuccessActivity_ViewBinding(PayWyqSuccessActivity target) {
    // With no explicit root, the decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PayWyqSuccessActivity_ViewBinding(final PayWyqSuccessActivity target, View source) {
    this.target = target;

    // Each id must exist and hold the named class; otherwise binding fails with a message naming
    // the field.
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cardTypeNam = Utils.findRequiredViewAsType(source, R.id.tv_cardTypeNam, "field 'tv_cardTypeNam'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tv_sname'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_faceValue = Utils.findRequiredViewAsType(source, R.id.tv_faceValue, "field 'tv_faceValue'", TextView.class);
    target.tv_payAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tv_payAmount'", TextView.class);
    target.tv_gmtCreate = Utils.findRequiredViewAsType(source, R.id.tv_gmtCreate, "field 'tv_gmtCreate'", TextView.class);
    target.tvpaytime = Utils.findRequiredViewAsType(source, R.id.tvpaytime, "field 'tvpaytime'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    // Kept in a field so unbind can remove the listener.
    viewCommitPay = Utils.findRequiredView(source, R.id.re_commit_pay, "method 'onViewClicked'");
    // Further clicks are ignored until the current one is handled, so a quick double tap opens
    // List517Activity only once.
    viewCommitPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayWyqSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNo = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_cardTypeNam = null;
    target.tv_type = null;
    target.tv_sname = null;
    target.tv_num = null;
    target.tv_faceValue = null;
    target.tv_payAmount = null;
    target.tv_gmtCreate = null;
    target.tvpaytime = null;
    target.btn = null;

    // The listener is removed before the view reference is dropped, so no late click reaches the
    // cleared activity.
    viewCommitPay.setOnClickListener(null);
    viewCommitPay = null;
  }
}
