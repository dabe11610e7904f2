/*
 * Wires the five text views of a GroupListAdapter row into the adapter's fields when
 * ButterKnife.bind runs this constructor, and nulls them again on a single unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class GroupListAdapter_ViewBinding implements Unbinder {
  private GroupListAdapter target;

  /**
   * Each lookup searches source by id and throws, quoting the field name, if the view is missing
   * or is not a TextView, so a row layout without any of these ids fails at bind time.
   */
  public GroupListAdapter_ViewBinding(GroupListAdapter target, View source) {
    this.target = target;

    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_faceValue = Utils.findRequiredViewAsType(source, R.id.tv_faceValue, "field 'tv_faceValue'", TextView.class);
    target.tv_remainingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_remainingQuantity, "field 'tv_remainingQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupListAdapter target = this.target;
    // A second unbind throws here because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_couponName = null;
    target.tv_subtitle = null;
    target.tv_price = null;
    target.tv_faceValue = null;
    target.tv_remainingQuantity = null;
  }
}
