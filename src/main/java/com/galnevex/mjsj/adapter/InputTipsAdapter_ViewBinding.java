/*
 * Points an InputTipsAdapter's name and address fields at a row's views, and releases them on a
 * single unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class InputTipsAdapter_ViewBinding implements Unbinder {
  private InputTipsAdapter target;

  /**
   * Throws, naming the field, if either id is absent from source or is not a TextView.
   */
  public InputTipsAdapter_ViewBinding(InputTipsAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    InputTipsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_address = null;
  }
}
