/*
 * Assigns CardpackageAdapter's balance, name and layout fields from one row view by id, and nulls
 * them on unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class CardpackageAdapter_ViewBinding implements Unbinder {
  private CardpackageAdapter target;

  public CardpackageAdapter_ViewBinding(CardpackageAdapter target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has the wrong class, so
    // card_package_item needs all three ids.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardpackageAdapter target = this.target;
    // Clearing target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.tv_name = null;
    target.ll_left = null;
  }
}
