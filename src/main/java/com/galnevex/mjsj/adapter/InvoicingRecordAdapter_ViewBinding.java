/*
 * Looks up the check icon, date, tip icon and detail container of a month row for an
 * InvoicingRecordAdapter, and clears them on a single unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class InvoicingRecordAdapter_ViewBinding implements Unbinder {
  private InvoicingRecordAdapter target;

  /**
   * Throws with the quoted field name if an id is missing or has another view class; ll_details
   * must be a LinearLayout, since detail rows are added to it.
   */
  public InvoicingRecordAdapter_ViewBinding(InvoicingRecordAdapter target, View source) {
    this.target = target;

    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoicingRecordAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second call throw at the check above.
    this.target = null;

    target.iv_check = null;
    target.tv_date = null;
    target.iv_tip = null;
    target.ll_details = null;
  }
}
