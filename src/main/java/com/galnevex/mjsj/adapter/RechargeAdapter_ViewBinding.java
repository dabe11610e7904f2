/*
 * Links a RechargeAdapter to one row's views for ButterKnife. The constructor finds tv_money,
 * tv_desc and re_bg by id under source and writes them into the adapter's fields, and unbind sets
 * them back to null.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class RechargeAdapter_ViewBinding implements Unbinder {
  private RechargeAdapter target;

  public RechargeAdapter_ViewBinding(RechargeAdapter target, View source) {
    this.target = target;

    // A lookup throws if the id is missing under source or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.re_bg = Utils.findRequiredViewAsType(source, R.id.re_bg, "field 're_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RechargeAdapter target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_desc = null;
    target.re_bg = null;
  }
}
