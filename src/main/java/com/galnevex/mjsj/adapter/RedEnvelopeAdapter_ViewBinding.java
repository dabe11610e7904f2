/*
 * Links a RedEnvelopeAdapter to one row's views for ButterKnife. The constructor finds the four
 * text views by id under source and stores them in the adapter's fields, and unbind sets all four
 * back to null.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class RedEnvelopeAdapter_ViewBinding implements Unbinder {
  private RedEnvelopeAdapter target;

  public RedEnvelopeAdapter_ViewBinding(RedEnvelopeAdapter target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view is not a TextView, naming the field in the
    // error.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopeAdapter target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv_remark = null;
  }
}
