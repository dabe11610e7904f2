/*
 * Ties A517Adapter's seven view fields to one row view. The constructor looks up each id in source
 * and assigns the result to the matching field. unbind breaks the link again, and it can run only
 * once per binding.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class A517Adapter_ViewBinding implements Unbinder {
  private A517Adapter target;

  public A517Adapter_ViewBinding(A517Adapter target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, and the
    // quoted field text goes into the message. The row layout must therefore contain all seven
    // ids.
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_discountValue = Utils.findRequiredViewAsType(source, R.id.tv_discountValue, "field 'tv_discountValue'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_activate = Utils.findRequiredViewAsType(source, R.id.iv_activate, "field 'iv_activate'", ImageView.class);
    target.re_bg = Utils.findRequiredViewAsType(source, R.id.re_bg, "field 're_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    A517Adapter target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a second unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views.
    target.tv_card_name = null;
    target.tv_discountValue = null;
    target.tv_discount = null;
    target.tv_time = null;
    target.iv_check = null;
    target.iv_activate = null;
    target.re_bg = null;
  }
}
