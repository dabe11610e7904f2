/*
 * Links a ReportListAdapter to one row's views for ButterKnife. The constructor finds the four
 * text views and the edit and delete layouts by id under source and stores them in the adapter's
 * fields, and unbind clears all six.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class ReportListAdapter_ViewBinding implements Unbinder {
  private ReportListAdapter target;

  public ReportListAdapter_ViewBinding(ReportListAdapter target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view has a different type, and
    // the quoted text names the field in the error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportListAdapter target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_status = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.ll_edit = null;
    target.ll_delete = null;
  }
}
