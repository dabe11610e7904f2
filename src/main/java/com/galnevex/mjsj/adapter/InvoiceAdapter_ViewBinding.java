/*
 * Connects the six views of an invoice row to an InvoiceAdapter's fields, and disconnects them on
 * unbind, which throws if called twice.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class InvoiceAdapter_ViewBinding implements Unbinder {
  private InvoiceAdapter target;

  /**
   * Each lookup throws, quoting the field, if its id is absent or is not a TextView; tv_cancel and
   * tv_look must exist even in rows where bindData hides them.
   */
  public InvoiceAdapter_ViewBinding(InvoiceAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call hit the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_cancel = null;
    target.tv_look = null;
  }
}
