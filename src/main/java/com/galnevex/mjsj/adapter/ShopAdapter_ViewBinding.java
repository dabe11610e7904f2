/*
 * Looks up the five ShopAdapter view fields by id in a row view and clears them on unbind;
 * ShopAdapter.bindData calls ButterKnife.bind with the adapter as target for each row.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class ShopAdapter_ViewBinding implements Unbinder {
  private ShopAdapter target;

  /**
   * Each lookup throws if the view lacks that id or the view has another type, so the bound row
   * must contain all five.
   */
  public ShopAdapter_ViewBinding(ShopAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.iv_exchange = Utils.findRequiredViewAsType(source, R.id.iv_exchange, "field 'iv_exchange'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopAdapter target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.iv_image = null;
    target.tv_coin = null;
    target.iv_exchange = null;
  }
}
