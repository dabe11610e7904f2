/*
 * Connects a ChargeVipAdapter's three view fields to the matching views inside a given row, and
 * clears them again later. The constructor looks each view up by id in source. unbind sets the
 * fields back to null and may run only once for each binding.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class ChargeVipAdapter_ViewBinding implements Unbinder {
  private ChargeVipAdapter target;

  public ChargeVipAdapter_ViewBinding(ChargeVipAdapter target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.re_bg = Utils.findRequiredViewAsType(source, R.id.re_bg, "field 're_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChargeVipAdapter target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_desc = null;
    target.re_bg = null;
  }
}
