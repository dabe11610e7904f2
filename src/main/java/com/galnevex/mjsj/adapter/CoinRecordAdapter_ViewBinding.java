/*
 * Points a CoinRecordAdapter's four TextView fields at the matching views in a row, and sets them
 * back to null on unbind. Each lookup throws an exception naming the field if the id is missing or
 * the view is not a TextView.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class CoinRecordAdapter_ViewBinding implements Unbinder {
  private CoinRecordAdapter target;

  public CoinRecordAdapter_ViewBinding(CoinRecordAdapter target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinRecordAdapter target = this.target;
    // Unbind works once; calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_coin = null;
    target.tv_time = null;
    target.tv_price = null;
  }
}
