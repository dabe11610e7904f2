/*
 * Connects LicenseUploadActivity's three view fields to the layout and sends clicks from five
 * views to its onViewClicked, then undoes this in unbind. The constructor looks up each id under
 * the given root, fails if a required view is absent, casts it, and assigns the field. Each click
 * listener is a DebouncingOnClickListener. The view references are kept only so unbind can remove
 * their listeners.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class LicenseUploadActivity_ViewBinding implements Unbinder {
  private LicenseUploadActivity target;

  private View ivUploadView;
  private View ivDeleteView;
  private View btnUploadView;
  private View tvLookView;
  private View reImageView;

  @UiThread
  public LicenseUploadActivity_ViewBinding(LicenseUploadActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseUploadActivity_ViewBinding(final LicenseUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_upload_tag is bound as a field only; it gets no click listener, so tapping it does not
    // reach onViewClicked.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseUploadActivity target = this.target;
    // unbind can succeed only once; after target is cleared, a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_upload = null;
    target.iv_upload_tag = null;
    target.iv_delete = null;

    // Detaching each listener ensures no click can call into the activity after unbinding.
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
  }
}
