/*
 * Binds a MallExchangeRecordAdapter's name, coin and time views from a row, and clears them on a
 * single unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class MallExchangeRecordAdapter_ViewBinding implements Unbinder {
  private MallExchangeRecordAdapter target;

  /**
   * Throws, naming the field, if any of the three ids is missing from source or is not a TextView.
   */
  public MallExchangeRecordAdapter_ViewBinding(MallExchangeRecordAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MallExchangeRecordAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeat call fails at the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_coin = null;
    target.tv_time = null;
  }
}
