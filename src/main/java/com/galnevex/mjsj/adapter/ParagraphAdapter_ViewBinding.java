/*
 * Assigns ParagraphAdapter's name field from a row view on each ButterKnife.bind call and clears
 * it in unbind; a second unbind throws IllegalStateException.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class ParagraphAdapter_ViewBinding implements Unbinder {
  private ParagraphAdapter target;

  public ParagraphAdapter_ViewBinding(ParagraphAdapter target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ParagraphAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
