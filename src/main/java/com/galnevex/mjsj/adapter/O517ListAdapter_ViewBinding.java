/*
 * Fills the four TextView fields of an O517ListAdapter from a row view, and clears them again. The
 * constructor does the lookups, and unbind undoes them exactly once.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class O517ListAdapter_ViewBinding implements Unbinder {
  private O517ListAdapter target;

  public O517ListAdapter_ViewBinding(O517ListAdapter target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not a TextView, so the row
    // layout must hold all four ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    O517ListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
    target.tv_order_no = null;
    target.tv_time = null;
  }
}
