/*
 * Binds InvitationCodeActivity's views for Butterknife: ten views go into fields, and five
 * clickable views all forward to target.onViewClicked, which has to tell them apart by id. btnSave
 * is the only view that is both a field and a click target. The clickable views are kept here so
 * unbind can detach their listeners after clearing the fields; unbind throws if called twice.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * Held only to detach the listeners in unbind; of these, only btnSave's view is also a field.
   */
  private View btnSaveView;
  private View btnShareView;
  private View llCopyView;
  private View reLwzjView;
  private View reSiteMapView;

  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View, then cast to Button for the field, and the same object gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_lwzj = Utils.findRequiredViewAsType(source, R.id.tv_lwzj, "field 'tv_lwzj'", TextView.class);
    target.tv_site_map = Utils.findRequiredViewAsType(source, R.id.tv_site_map, "field 'tv_site_map'", TextView.class);
    // line_lwzj and line_site_map are cast to TextView, so in the layout they must be TextViews or
    // subclasses, or binding fails.
    target.line_lwzj = Utils.findRequiredViewAsType(source, R.id.line_lwzj, "field 'line_lwzj'", TextView.class);
    target.line_site_map = Utils.findRequiredViewAsType(source, R.id.line_site_map, "field 'line_site_map'", TextView.class);
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    // btnShare, ll_copy, re_lwzj and re_site_map have no fields; a tap on any of them reaches
    // onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    llCopyView = view;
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
    view = Utils.findRequiredView(source, R.id.re_site_map, "method 'onViewClicked'");
    reSiteMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.iv_code = null;
    target.tv_invitecode = null;
    target.tv_money = null;
    target.tv_name = null;
    target.tv_lwzj = null;
    target.tv_site_map = null;
    target.line_lwzj = null;
    target.line_site_map = null;
    target.iv_test = null;

    // Listeners are removed after the fields are cleared, so the views stop holding the anonymous
    // classes that refer to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    llCopyView.setOnClickListener(null);
    llCopyView = null;
    reLwzjView.setOnClickListener(null);
    reLwzjView = null;
    reSiteMapView.setOnClickListener(null);
    reSiteMapView = null;
  }
}
