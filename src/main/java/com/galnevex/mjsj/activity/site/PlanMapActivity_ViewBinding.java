/*
 * Binds PlanMapActivity's views and click handlers by resource id, and clears them in unbind. The
 * constructor walks the layout under the given root. Some views are both fields and click targets,
 * some are fields only, and some are only click targets, and every click target calls the
 * activity's single onViewClicked. Each click view is also kept in a private field, so unbind can
 * detach its listener after nulling the activity fields. A failed lookup throws during
 * construction, so the layout must contain every id listed here.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class PlanMapActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind. The null is how a repeated unbind is detected.
   */
  private PlanMapActivity target;

  /**
   * Click targets, one per setOnClickListener call below, held only so unbind can remove their
   * listeners.
   */
  private View etStartView;
  private View etEndView;
  private View etStart1View;
  private View etStart2View;
  private View etStart3View;
  private View llSiteNavView;
  private View ivBackView;
  private View routeAddView;
  private View routeView;
  private View llSiteDetailView;
  private View llPriceView;
  private View llTimeView;
  private View vStart1View;
  private View vStart2View;
  private View vStart3View;
  private View llHighView;

  public PlanMapActivity_ViewBinding(PlanMapActivity target) {
    // Uses the decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlanMapActivity_ViewBinding(final PlanMapActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given the listener. The description string names both uses, for the error thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.et_start, "field 'et_start' and method 'onViewClicked'");
    // castView throws when the found view is not a TextView, so the layout's view type must match.
    target.et_start = Utils.castView(view, R.id.et_start, "field 'et_start'", TextView.class);
    etStartView = view;
    // Debounced: a tap that arrives while an earlier debounced click is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end, "field 'et_end' and method 'onViewClicked'");
    target.et_end = Utils.castView(view, R.id.et_end, "field 'et_end'", TextView.class);
    etEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three numbered start fields follow the same pattern as et_start and et_end, and each
    // feeds onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_start1, "field 'et_start1' and method 'onViewClicked'");
    target.et_start1 = Utils.castView(view, R.id.et_start1, "field 'et_start1'", TextView.class);
    etStart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start2, "field 'et_start2' and method 'onViewClicked'");
    target.et_start2 = Utils.castView(view, R.id.et_start2, "field 'et_start2'", TextView.class);
    etStart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start3, "field 'et_start3' and method 'onViewClicked'");
    target.et_start3 = Utils.castView(view, R.id.et_start3, "field 'et_start3'", TextView.class);
    etStart3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fields from here on are looked up with a type check but get no listener, so clicks on
    // them never reach the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    // The price, time and distance text views come in three sets: without a suffix, with 1 and
    // with 2. Three title views sit alongside them.
    target.tv_price_title = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tv_price_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_distance1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'tv_distance1'", TextView.class);
    target.tv_hight_title = Utils.findRequiredViewAsType(source, R.id.tv_hight_title, "field 'tv_hight_title'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_distance2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'tv_distance2'", TextView.class);
    target.route_bottom_more = Utils.findRequiredViewAsType(source, R.id.route_bottom_more, "field 'route_bottom_more'", ImageView.class);
    target.route_bottom_nav = Utils.findRequiredViewAsType(source, R.id.route_bottom_nav, "field 'route_bottom_nav'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.re_list = Utils.findRequiredViewAsType(source, R.id.re_list, "field 're_list'", RelativeLayout.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    // ll_site_nav is both a field and a click target, unlike the fields just above it.
    view = Utils.findRequiredView(source, R.id.ll_site_nav, "field 'll_site_nav' and method 'onViewClicked'");
    target.ll_site_nav = Utils.castView(view, R.id.ll_site_nav, "field 'll_site_nav'", LinearLayout.class);
    llSiteNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_route_bottom_nav = Utils.findRequiredViewAsType(source, R.id.tv_route_bottom_nav, "field 'tv_route_bottom_nav'", TextView.class);
    // From here on the views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_add, "method 'onViewClicked'");
    routeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.route, "method 'onViewClicked'");
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_detail, "method 'onViewClicked'");
    llSiteDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start1, "method 'onViewClicked'");
    vStart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start2, "method 'onViewClicked'");
    vStart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start3, "method 'onViewClicked'");
    vStart3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last of sixteen click targets. unbind must clear the same set.
    view = Utils.findRequiredView(source, R.id.ll_high, "method 'onViewClicked'");
    llHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlanMapActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, including those that are also click
    // targets, so the activity no longer holds its views.
    target.et_start = null;
    target.et_end = null;
    target.et_start1 = null;
    target.et_start2 = null;
    target.et_start3 = null;
    target.recyclerView = null;
    target.re2 = null;
    target.re3 = null;
    target.null_data = null;
    target.tv_price_title = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_distance = null;
    target.tv_time_title = null;
    target.tv_price1 = null;
    target.tv_time1 = null;
    target.tv_distance1 = null;
    target.tv_hight_title = null;
    target.tv_price2 = null;
    target.tv_time2 = null;
    target.tv_distance2 = null;
    target.route_bottom_more = null;
    target.route_bottom_nav = null;
    target.mapView = null;
    target.re_list = null;
    target.re1 = null;
    target.ll_site_nav = null;
    target.tv_route_bottom_nav = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the activity, so a view that outlives the activity would otherwise keep it reachable.
    etStartView.setOnClickListener(null);
    etStartView = null;
    etEndView.setOnClickListener(null);
    etEndView = null;
    etStart1View.setOnClickListener(null);
    etStart1View = null;
    etStart2View.setOnClickListener(null);
    etStart2View = null;
    etStart3View.setOnClickListener(null);
    etStart3View = null;
    llSiteNavView.setOnClickListener(null);
    llSiteNavView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    routeAddView.setOnClickListener(null);
    routeAddView = null;
    routeView.setOnClickListener(null);
    routeView = null;
    llSiteDetailView.setOnClickListener(null);
    llSiteDetailView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    vStart1View.setOnClickListener(null);
    vStart1View = null;
    vStart2View.setOnClickListener(null);
    vStart2View = null;
    vStart3View.setOnClickListener(null);
    vStart3View = null;
    // A click target added in the constructor needs a matching field and a detach line here, or
    // its listener stays attached after unbind.
    llHighView.setOnClickListener(null);
    llHighView = null;
  }
}
