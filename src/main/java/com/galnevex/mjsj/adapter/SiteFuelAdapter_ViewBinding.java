/*
 * Looks up the seven SiteFuelAdapter row views, both layouts and their texts, by id and stores
 * them on the adapter, then clears them on unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class SiteFuelAdapter_ViewBinding implements Unbinder {
  private SiteFuelAdapter target;

  /**
   * Every field is required even though bindData shows only one of ll_fuel and ll_fuel_type, so
   * the row layout must hold both; a missing id or a view of another type throws.
   */
  public SiteFuelAdapter_ViewBinding(SiteFuelAdapter target, View source) {
    this.target = target;

    target.tv_fuel_type = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'tv_fuel_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_y = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tv_y'", TextView.class);
    target.tv_sisting_price = Utils.findRequiredViewAsType(source, R.id.tv_sisting_price, "field 'tv_sisting_price'", TextView.class);
    target.ll_fuel_type = Utils.findRequiredViewAsType(source, R.id.ll_fuel_type, "field 'll_fuel_type'", LinearLayout.class);
    target.ll_fuel = Utils.findRequiredViewAsType(source, R.id.ll_fuel, "field 'll_fuel'", LinearLayout.class);
    target.tv_fuel = Utils.findRequiredViewAsType(source, R.id.tv_fuel, "field 'tv_fuel'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteFuelAdapter target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fuel_type = null;
    target.tv_price = null;
    target.tv_y = null;
    target.tv_sisting_price = null;
    target.ll_fuel_type = null;
    target.ll_fuel = null;
    target.tv_fuel = null;
  }
}
