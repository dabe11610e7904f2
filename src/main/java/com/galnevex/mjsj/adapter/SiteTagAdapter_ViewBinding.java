/*
 * Fills SiteTagAdapter's one view field, tv_tag, from a row and clears it again. The lookup throws
 * if the row has no tv_tag CustomButton, and unbind throws when called a second time.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.CustomButton;

public class SiteTagAdapter_ViewBinding implements Unbinder {
  private SiteTagAdapter target;

  public SiteTagAdapter_ViewBinding(SiteTagAdapter target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", CustomButton.class);
  }

  @Override
  public void unbind() {
    SiteTagAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
