/*
 * Looks up the SignAdapter row views iv_sign, tv_desc and tv_num by id and stores them on the
 * adapter; unbind nulls them and throws IllegalStateException if called twice. Each lookup throws
 * when the row lacks that id or the view has another type.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class SignAdapter_ViewBinding implements Unbinder {
  private SignAdapter target;

  public SignAdapter_ViewBinding(SignAdapter target, View source) {
    this.target = target;

    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    SignAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sign = null;
    target.tv_desc = null;
    target.tv_num = null;
  }
}
