/*
 * Wires RouteFragment to its layout. It finds each required view by id, stores it in the
 * fragment's field, and attaches a click listener to ten views that forwards to onViewClicked.
 * Views used only for clicks, such as route and the v_start buttons, get no fragment field but are
 * kept here so unbind can detach their listeners. unbind nulls every field it set and removes all
 * ten listeners. A second call throws because target is already cleared.
 */
package com.galnevex.mjsj.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  /**
   * These ten click views are held only so unbind can detach them; of them, the fragment itself
   * keeps just et_start and et_end.
   */
  private View etStartClickView;

  private View etEndClickView;

  private View routeClickView;

  private View routeAddClickView;

  private View vStart1ClickView;

  private View vStart2ClickView;

  private View vStart3ClickView;

  private View etStart1ClickView;

  private View etStart2ClickView;

  private View etStart3ClickView;

  /**
   * Every lookup is required and type-checked, so the layout must contain all fifteen ids with
   * matching view types or this constructor throws.
   */
  public RouteFragment_ViewBinding(final RouteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    View view;
    // et_start is both a field and a click target, so it is found once as a plain View, then cast,
    // and that same object receives the listener.
    view = Utils.findRequiredView(source, R.id.et_start, "field 'et_start' and method 'onViewClicked'");
    target.et_start = Utils.castView(view, R.id.et_start, "field 'et_start'", TextView.class);
    etStartClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click's reset is
    // still pending on the main thread, which filters near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end, "field 'et_end' and method 'onViewClicked'");
    target.et_end = Utils.castView(view, R.id.et_end, "field 'et_end'", TextView.class);
    etEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    // route and the remaining targets are looked up only for their listener, so the error message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.route, "method 'onViewClicked'");
    routeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_add, "method 'onViewClicked'");
    routeAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start1, "method 'onViewClicked'");
    vStart1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start2, "method 'onViewClicked'");
    vStart2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start3, "method 'onViewClicked'");
    vStart3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start1, "method 'onViewClicked'");
    etStart1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start2, "method 'onViewClicked'");
    etStart2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start3, "method 'onViewClicked'");
    etStart3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.ll_data = null;
    target.et_start = null;
    target.et_end = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;

    // Each anonymous listener captures target, so removing them drops the views' hold on the
    // fragment.
    etStartClickView.setOnClickListener(null);
    etStartClickView = null;
    etEndClickView.setOnClickListener(null);
    etEndClickView = null;
    routeClickView.setOnClickListener(null);
    routeClickView = null;
    routeAddClickView.setOnClickListener(null);
    routeAddClickView = null;
    vStart1ClickView.setOnClickListener(null);
    vStart1ClickView = null;
    vStart2ClickView.setOnClickListener(null);
    vStart2ClickView = null;
    vStart3ClickView.setOnClickListener(null);
    vStart3ClickView = null;
    etStart1ClickView.setOnClickListener(null);
    etStart1ClickView = null;
    etStart2ClickView.setOnClickListener(null);
    etStart2ClickView = null;
    etStart3ClickView.setOnClickListener(null);
    etStart3ClickView = null;
  }
}
