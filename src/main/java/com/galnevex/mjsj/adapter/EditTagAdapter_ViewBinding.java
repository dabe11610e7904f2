/*
 * Points an EditTagAdapter's tv_tag field at a row's tag view, throwing if it is absent or not a
 * TextView, and sets it back to null on unbind, which may run only once.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class EditTagAdapter_ViewBinding implements Unbinder {
  private EditTagAdapter target;

  public EditTagAdapter_ViewBinding(EditTagAdapter target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTagAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
