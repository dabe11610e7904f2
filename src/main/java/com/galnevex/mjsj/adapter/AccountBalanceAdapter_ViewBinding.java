/*
 * Assigns AccountBalanceAdapter's three TextView fields from one row view on construction, and
 * nulls them on unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class AccountBalanceAdapter_ViewBinding implements Unbinder {
  private AccountBalanceAdapter target;

  public AccountBalanceAdapter_ViewBinding(AccountBalanceAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_give = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBalanceAdapter target = this.target;
    // Clearing target first makes any repeated unbind fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_money = null;
    target.tv_give = null;
  }
}
