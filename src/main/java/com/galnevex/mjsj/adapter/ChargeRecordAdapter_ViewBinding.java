/*
 * Sets ChargeRecordAdapter's name, time and price fields from a row view by id on construction,
 * and nulls them on unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class ChargeRecordAdapter_ViewBinding implements Unbinder {
  private ChargeRecordAdapter target;

  public ChargeRecordAdapter_ViewBinding(ChargeRecordAdapter target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeRecordAdapter target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_price = null;
  }
}
