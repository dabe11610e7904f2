/*
 * Assigns a HotSiteAdapter's name, address and distance fields from a row view, and nulls them on
 * unbind, which may run only once.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class HotSiteAdapter_ViewBinding implements Unbinder {
  private HotSiteAdapter target;

  /**
   * A missing id, or a view that is not a TextView, among the three throws here with the field
   * name in the message.
   */
  public HotSiteAdapter_ViewBinding(HotSiteAdapter target, View source) {
    this.target = target;

    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    HotSiteAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_name = null;
    target.tv_address = null;
    target.tv_distance = null;
  }
}
