/*
 * Connects Site517Activity's annotated fields and its onViewClicked handler to views found by id
 * under a root view, and later undoes that. The constructor looks up each required view and stores
 * it in the target's field. It keeps the four click views so unbind can detach their listeners.
 * unbind nulls every bound field and listener and may run only once per binding.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class Site517Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private Site517Activity target;

  /**
   * The four click views are held only so unbind can remove their listeners.
   */
  private View viewIvAdd;

  private View viewIvSubtact;

  private View viewBtnCommit;

  private View viewTvOrderList;

  public Site517Activity_ViewBinding(Site517Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public Site517Activity_ViewBinding(final Site517Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and the fields must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_sname'", TextView.class);
    target.tv_limitNum = Utils.findRequiredViewAsType(source, R.id.tv_limitNum, "field 'tv_limitNum'", TextView.class);
    target.tv_residue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tv_residue'", TextView.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtact, "method 'onViewClicked'");
    viewIvSubtact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_list, "method 'onViewClicked'");
    viewTvOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Site517Activity target = this.target;
    // A second call fails at once instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.tv_sname = null;
    target.tv_limitNum = null;
    target.tv_residue = null;
    target.tv_cardtype = null;
    target.tv_desc = null;
    target.tv_desc1 = null;
    target.tv_num = null;
    target.tv_price = null;
    target.ll_bottom = null;
    target.ll_top = null;

    // Removing the listeners lets the views drop their references to the activity.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvSubtact.setOnClickListener(null);
    viewIvSubtact = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTvOrderList.setOnClickListener(null);
    viewTvOrderList = null;
  }
}
