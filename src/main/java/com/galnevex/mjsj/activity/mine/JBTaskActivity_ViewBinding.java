/*
 * Connects JBTaskActivity's annotated fields and its onViewClicked handler to views found under a
 * source view, and undoes that in unbind. Views are looked up by id in the constructor; six are
 * stored into the activity's fields, and ten get a DebouncingOnClickListener that forwards the
 * clicked view to target.onViewClicked. Each of those ten views is also kept in a field of this
 * class so unbind can remove its listener later. unbind clears the activity's fields and every
 * listener, and may be called only once.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class JBTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private JBTaskActivity target;

  /**
   * Each view field keeps one clickable view so unbind can detach its listener; the names are used
   * as they stand.
   */
  private View view2131755852;

  private View view2131755854;

  private View view2131755858;

  private View view2131755211;

  private View view2131755859;

  private View view2131755869;

  private View view2131755861;

  private View view2131755863;

  private View view2131755865;

  private View view2131755867;

  public JBTaskActivity_ViewBinding(JBTaskActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public JBTaskActivity_ViewBinding(final JBTaskActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required: a missing view or one of the wrong type fails with a message naming
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // tv_mscoin is both a bound field and a click target, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_mscoin, "field 'tv_mscoin' and method 'onViewClicked'");
    target.tv_mscoin = Utils.castView(view, R.id.tv_mscoin, "field 'tv_mscoin'", TextView.class);
    view2131755852 = view;
    // Every listener forwards the view itself, so onViewClicked tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTask = Utils.findRequiredViewAsType(source, R.id.recyclerViewTask, "field 'recyclerViewTask'", XRecyclerView.class);
    // null_data is only stored; it gets no listener.
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_now, "field 'iv_sign_now' and method 'onViewClicked'");
    target.iv_sign_now = Utils.castView(view, R.id.iv_sign_now, "field 'iv_sign_now'", ImageView.class);
    view2131755854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // tv_rule and the views after it are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    view2131755869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coin, "method 'onViewClicked'");
    view2131755211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_back0, "method 'onViewClicked'");
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_nav, "method 'onViewClicked'");
    view2131755859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_eva, "method 'onViewClicked'");
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_collection, "method 'onViewClicked'");
    view2131755867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_report, "method 'onViewClicked'");
    view2131755863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_invite, "method 'onViewClicked'");
    view2131755865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JBTaskActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.recyclerView = null;
    target.tv_mscoin = null;
    target.recyclerViewTask = null;
    target.null_data = null;
    target.iv_sign_now = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops the view's reference to the target held through the anonymous
    // listener.
    view2131755852.setOnClickListener(null);
    view2131755852 = null;
    view2131755854.setOnClickListener(null);
    view2131755854 = null;
    view2131755869.setOnClickListener(null);
    view2131755869 = null;
    view2131755211.setOnClickListener(null);
    view2131755211 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
    view2131755859.setOnClickListener(null);
    view2131755859 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
    view2131755867.setOnClickListener(null);
    view2131755867 = null;
    view2131755863.setOnClickListener(null);
    view2131755863 = null;
    view2131755865.setOnClickListener(null);
    view2131755865 = null;
  }
}
