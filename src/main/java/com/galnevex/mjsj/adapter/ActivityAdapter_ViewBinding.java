/*
 * Binds ActivityAdapter's seven view fields to one row view: the constructor assigns each by id,
 * and unbind nulls them once.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class ActivityAdapter_ViewBinding implements Unbinder {
  private ActivityAdapter target;

  public ActivityAdapter_ViewBinding(ActivityAdapter target, View source) {
    this.target = target;

    // An absent id or a view of the wrong class makes this throw, naming the quoted field, so the
    // row layout needs all seven ids.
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
    ActivityAdapter target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the adapter's hold on this row's views.
    target.tv_card_name = null;
    target.tv_discountValue = null;
    target.tv_discount = null;
    target.tv_time = null;
    target.iv_check = null;
    target.iv_activate = null;
    target.re_bg = null;
  }
}
