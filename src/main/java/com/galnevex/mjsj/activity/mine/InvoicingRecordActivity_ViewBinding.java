/*
 * Connects InvoicingRecordActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's fields and gives re_check, btnNext and tv_tip a debouncing click
 * listener that forwards to onViewClicked. Those three views are also kept in their own fields so
 * unbind can detach their listeners. unbind nulls every field and listener and may run only once;
 * a second call throws IllegalStateException.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoicingRecordActivity_ViewBinding implements Unbinder {
  private InvoicingRecordActivity target;

  private View view7f0902cb;
  private View view7f090076;
  private View view7f0904de;

  public InvoicingRecordActivity_ViewBinding(InvoicingRecordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicingRecordActivity_ViewBinding(final InvoicingRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when a required id is
    // missing from source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.tv_totalfee = Utils.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tv_totalfee'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    target.iv_no_check = Utils.findRequiredViewAsType(source, R.id.iv_no_check, "field 'iv_no_check'", ImageView.class);
    // re_check is both a field and a click target, so one lookup both fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.re_check, "field 're_check' and method 'onViewClicked'");
    target.re_check = Utils.castView(view, R.id.re_check, "field 're_check'", RelativeLayout.class);
    view7f0902cb = view;
    // The debouncing listener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // btnNext and tv_tip have no field in the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "method 'onViewClicked'");
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicingRecordActivity target = this.target;
    // Clearing target first marks the binding as used, so any later unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.tv_totalfee = null;
    target.tv_return = null;
    target.iv_no_check = null;
    target.re_check = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the views' references to the activity.
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
  }
}
