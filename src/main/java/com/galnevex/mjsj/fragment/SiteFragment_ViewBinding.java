/*
 * Wires a SiteFragment to its layout. The constructor assigns twelve view fields and attaches a
 * debounced click listener to five more views, each forwarding to the fragment's single
 * onViewClicked, which tells them apart by the clicked view. Those five views are kept in fields
 * so unbind can detach their listeners. unbind then nulls every field and may run only once.
 */
package com.galnevex.mjsj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private SiteFragment target;

  /**
   * Keeps the re_lwzj view so unbind can remove its listener; the next four fields do the same for
   * their views.
   */
  private View reLwzjView;
  private View reDqsxView;
  private View reSczjView;
  private View reSiteMapView;
  private View tvSearchView;

  public SiteFragment_ViewBinding(final SiteFragment target, View source) {
    this.target = target;

    // One local is reused for each of the five clickable lookups before being copied into the
    // matching field.
    View view;
    // Each typed lookup fails if the id is absent from source or the view has another type, so the
    // fragment's layout must contain all twelve ids.
    target.tv_dqsx = Utils.findRequiredViewAsType(source, R.id.tv_dqsx, "field 'tv_dqsx'", TextView.class);
    target.tv_lwzj = Utils.findRequiredViewAsType(source, R.id.tv_lwzj, "field 'tv_lwzj'", TextView.class);
    target.tv_sczj = Utils.findRequiredViewAsType(source, R.id.tv_sczj, "field 'tv_sczj'", TextView.class);
    target.tv_site_map = Utils.findRequiredViewAsType(source, R.id.tv_site_map, "field 'tv_site_map'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The line_ fields are typed as TextView, so the views under those ids must be TextViews or
    // subclasses.
    target.line_lwzj = Utils.findRequiredViewAsType(source, R.id.line_lwzj, "field 'line_lwzj'", TextView.class);
    target.line_dqsx = Utils.findRequiredViewAsType(source, R.id.line_dqsx, "field 'line_dqsx'", TextView.class);
    target.line_sczj = Utils.findRequiredViewAsType(source, R.id.line_sczj, "field 'line_sczj'", TextView.class);
    target.line_site_map = Utils.findRequiredViewAsType(source, R.id.line_site_map, "field 'line_site_map'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    // The description names the bound method for the error raised when re_lwzj is missing.
    view = Utils.findRequiredView(source, R.id.re_lwzj, "method 'onViewClicked'");
    reLwzjView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a post queued
    // by the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dqsx, "method 'onViewClicked'");
    reDqsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_sczj, "method 'onViewClicked'");
    reSczjView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SiteFragment target = this.target;
    // A second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dqsx = null;
    target.tv_lwzj = null;
    target.tv_sczj = null;
    target.tv_site_map = null;
    target.et_search = null;
    target.line_lwzj = null;
    target.line_dqsx = null;
    target.line_sczj = null;
    target.line_site_map = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.null_data = null;

    // Listeners are removed before the fields are nulled; otherwise a view could keep the fragment
    // reachable through its listener.
    reLwzjView.setOnClickListener(null);
    reLwzjView = null;
    reDqsxView.setOnClickListener(null);
    reDqsxView = null;
    reSczjView.setOnClickListener(null);
    reSczjView = null;
    reSiteMapView.setOnClickListener(null);
    reSiteMapView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
