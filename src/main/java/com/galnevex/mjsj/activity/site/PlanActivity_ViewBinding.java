/*
 * Binds PlanActivity's views and click handlers by resource id, and undoes that work in unbind.
 * The constructor looks up each required view under the given root and assigns the typed ones to
 * the activity's fields. It also attaches a debouncing click listener to seven views, all of which
 * call the same onViewClicked, so that method must tell the sources apart by view. The click views
 * are kept in fields only so unbind can detach their listeners, and unbind may run once per
 * binding.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galnevex.mjsj.R;

public class PlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already undone.
   */
  private PlanActivity target;

  /**
   * Click targets held only so unbind can reach them. They are not exposed on the activity.
   */
  private View reDqsxView;
  private View reLwzjView;
  private View ivRoadView;
  private View reSiteMapView;
  private View mapLocationView;
  private View ivListView;
  private View ivRouteView;

  public PlanActivity_ViewBinding(PlanActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type. The string names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivroud = Utils.findRequiredViewAsType(source, R.id.ivroud, "field 'ivroud'", ImageView.class);
    target.tv_dqsx = Utils.findRequiredViewAsType(source, R.id.tv_dqsx, "field 'tv_dqsx'", TextView.class);
    target.tv_lwzj = Utils.findRequiredViewAsType(source, R.id.tv_lwzj, "field 'tv_lwzj'", TextView.class);
    target.line_dqsx = Utils.findRequiredViewAsType(source, R.id.line_dqsx, "field 'line_dqsx'", TextView.class);
    target.line_lwzj = Utils.findRequiredViewAsType(source, R.id.line_lwzj, "field 'line_lwzj'", TextView.class);
    target.line_site_map = Utils.findRequiredViewAsType(source, R.id.line_site_map, "field 'line_site_map'", TextView.class);
    target.tv_site_map = Utils.findRequiredViewAsType(source, R.id.tv_site_map, "field 'tv_site_map'", TextView.class);
    // Views bound only for clicks use findRequiredView, because they need no type check.
    view = Utils.findRequiredView(source, R.id.re_dqsx, "method 'onViewClicked'");
    reDqsxView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_lwzj, "method 'onViewClicked'");
    reLwzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_road, "method 'onViewClicked'");
    ivRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_site_map, "method 'onViewClicked'");
    reSiteMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location, "method 'onViewClicked'");
    mapLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route, "method 'onViewClicked'");
    ivRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlanActivity target = this.target;
    // A second unbind throws instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields stops the activity from holding views after unbind.
    target.mapView = null;
    target.ivroud = null;
    target.tv_dqsx = null;
    target.tv_lwzj = null;
    target.line_dqsx = null;
    target.line_lwzj = null;
    target.line_site_map = null;
    target.tv_site_map = null;

    // Each listener is detached before the reference is dropped, because the anonymous listener
    // captures the activity.
    reDqsxView.setOnClickListener(null);
    reDqsxView = null;
    reLwzjView.setOnClickListener(null);
    reLwzjView = null;
    ivRoadView.setOnClickListener(null);
    ivRoadView = null;
    reSiteMapView.setOnClickListener(null);
    reSiteMapView = null;
    mapLocationView.setOnClickListener(null);
    mapLocationView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    ivRouteView.setOnClickListener(null);
    ivRouteView = null;
  }
}
