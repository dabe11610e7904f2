/*
 * Fills PayTypeAdapter's four row fields from the row view when bindData calls ButterKnife.bind,
 * and nulls them in unbind. Each lookup is required, so a missing id or a view of another class
 * makes the constructor throw IllegalStateException naming that field.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class PayTypeAdapter_ViewBinding implements Unbinder {
  private PayTypeAdapter target;

  public PayTypeAdapter_ViewBinding(PayTypeAdapter target, View source) {
    this.target = target;

    target.tv_balance_name = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tv_balance_name'", TextView.class);
    target.iv_balance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'iv_balance'", ImageView.class);
    target.tv_balance_keyong = Utils.findRequiredViewAsType(source, R.id.tv_balance_keyong, "field 'tv_balance_keyong'", TextView.class);
    target.iv_balance_select = Utils.findRequiredViewAsType(source, R.id.iv_balance_select, "field 'iv_balance_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayTypeAdapter target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance_name = null;
    target.iv_balance = null;
    target.tv_balance_keyong = null;
    target.iv_balance_select = null;
  }
}
