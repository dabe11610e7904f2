/*
 * Assigns ReportingSiteActivity's view fields from views found by id under a root view, and routes
 * clicks on the region row and the commit button to onViewClicked. The two clickable views are
 * kept in fields so that unbind can detach their listeners as well as clear the activity's fields.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.TitleBarView;
import com.galnevex.mjsj.R;

public class ReportingSiteActivity_ViewBinding implements Unbinder {
  private ReportingSiteActivity target;

  private View view7f090303;

  private View view7f090072;

  public ReportingSiteActivity_ViewBinding(ReportingSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportingSiteActivity_ViewBinding(final ReportingSiteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.et_site_name = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'et_site_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The region row is looked up once and used both as the re_p_city field and as a click source.
    view = Utils.findRequiredView(source, R.id.re_province_city, "field 're_p_city' and method 'onViewClicked'");
    target.re_p_city = Utils.castView(view, R.id.re_province_city, "field 're_p_city'", RelativeLayout.class);
    view7f090303 = view;
    // A debounced listener, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_p_city = Utils.findRequiredViewAsType(source, R.id.tv_p_city, "field 'tv_p_city'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // The commit button is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportingSiteActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_site_name = null;
    target.et_phone = null;
    target.re_p_city = null;
    target.tv_p_city = null;
    target.et_address = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
