/*
 * Connects IndexFragment to its layout. The constructor looks up each required view in source,
 * assigns it to the target's fields, and gives seven views debouncing click listeners that all
 * forward to onViewClicked. It keeps those seven views so unbind can detach their listeners.
 * unbind clears the target's fields and listeners, and it can run only once per binding.
 */
package com.galnevex.mjsj.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private IndexFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewSearchSite;

  private View viewSiteRequire;

  private View viewSiteLm;

  private View viewSiteMall;

  private View viewHomeCustomer;

  private View viewHomeMsg;

  private View viewEtsearch;

  /**
   * findRequiredView fails when an id is missing from source, so the layout must contain every
   * bound id.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The field name in the message string identifies which binding failed when the view is absent
    // or has the wrong type.
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'viewBanner'", Banner.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SlidingTabLayout.class);
    target.viePager = Utils.findRequiredViewAsType(source, R.id.viePagerIndex, "field 'viePager'", ViewPager.class);
    target.segmentTabLayout1 = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout1, "field 'segmentTabLayout1'", SlidingTabLayout.class);
    target.viePager1 = Utils.findRequiredViewAsType(source, R.id.viePagerIndex1, "field 'viePager1'", ViewPager.class);
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.noBanner = Utils.findRequiredViewAsType(source, R.id.noBanner, "field 'noBanner'", LinearLayout.class);
    target.ll_site_map = Utils.findRequiredViewAsType(source, R.id.ll_site_map, "field 'll_site_map'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_site, "method 'onViewClicked'");
    viewSearchSite = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after another, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_require, "method 'onViewClicked'");
    viewSiteRequire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_lm, "method 'onViewClicked'");
    viewSiteLm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_mall, "method 'onViewClicked'");
    viewSiteMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_customer, "method 'onViewClicked'");
    viewHomeCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_msg, "method 'onViewClicked'");
    viewHomeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etsearch, "method 'onViewClicked'");
    viewEtsearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so they no longer point at the destroyed layout.
    target.viewBanner = null;
    target.segmentTabLayout = null;
    target.viePager = null;
    target.segmentTabLayout1 = null;
    target.viePager1 = null;
    target.view_msg = null;
    target.coordinatorLayout = null;
    target.noBanner = null;
    target.ll_site_map = null;

    // Listeners are removed first, then the references, so the views stop calling back into the
    // fragment.
    viewSearchSite.setOnClickListener(null);
    viewSearchSite = null;
    viewSiteRequire.setOnClickListener(null);
    viewSiteRequire = null;
    viewSiteLm.setOnClickListener(null);
    viewSiteLm = null;
    viewSiteMall.setOnClickListener(null);
    viewSiteMall = null;
    viewHomeCustomer.setOnClickListener(null);
    viewHomeCustomer = null;
    viewHomeMsg.setOnClickListener(null);
    viewHomeMsg = null;
    viewEtsearch.setOnClickListener(null);
    viewEtsearch = null;
  }
}
