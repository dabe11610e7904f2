/*
 * Binds a GasUploadActivity to its layout. The constructor finds each required view by id and
 * stores five of them in the activity's fields. It attaches a DebouncingOnClickListener to six
 * clickable views, and every one forwards to the activity's single onViewClicked handler. Those
 * six views are also kept in this object's own fields, so unbind can detach their listeners later.
 * Construction must happen before the activity reads its bound fields. unbind may run only once,
 * and it clears both the fields and the listeners.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class GasUploadActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. unbind sets it to null, which also marks the
   * bindings as already cleared.
   */
  private GasUploadActivity target;

  /**
   * Each view that gets a click listener, kept only so unbind can remove that listener. Of these,
   * only iv_upload and iv_delete are also assigned to activity fields.
   */
  private View ivUploadView;
  private View ivDeleteView;
  private View btnUploadView;
  private View tvLookView;
  private View reImageView;
  private View reDateView;

  public GasUploadActivity_ViewBinding(GasUploadActivity target) {
    // Searches from the window's decor view, so the lookup covers the whole content the activity
    // has set. The activity's layout must already be in place or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GasUploadActivity_ViewBinding(final GasUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops construction.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up and cast. It gets no listener, so no view field is needed for it here.
    target.iv_upload_tag = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag, "field 'iv_upload_tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", RelativeLayout.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    // The activity has no field for btnUpload, tv_look, re_image or re_date, only the listener.
    // onViewClicked must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_image, "method 'onViewClicked'");
    reImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_date, "method 'onViewClicked'");
    reDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GasUploadActivity target = this.target;
    // A second unbind call throws instead of passing silently, because a null target means
    // clearing already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_upload = null;
    target.iv_upload_tag = null;
    target.iv_delete = null;
    target.tv_date = null;
    target.et_number = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer keep the activity reachable.
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    reImageView.setOnClickListener(null);
    reImageView = null;
    reDateView.setOnClickListener(null);
    reDateView = null;
  }
}
