/*
 * Assigns MyEvaAdapter's three text fields from the views found by id under a row's root, and
 * unbind nulls them again.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class MyEvaAdapter_ViewBinding implements Unbinder {
  private MyEvaAdapter target;

  public MyEvaAdapter_ViewBinding(MyEvaAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_eva = Utils.findRequiredViewAsType(source, R.id.tv_eva, "field 'tv_eva'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEvaAdapter target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_eva = null;
  }
}
