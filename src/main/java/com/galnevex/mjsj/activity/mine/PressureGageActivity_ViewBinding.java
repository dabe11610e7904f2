/*
 * Connects the activity's annotated fields and click handler to the inflated views. Each required
 * view is looked up in the source view and cast to its field type, and each clickable one gets a
 * DebouncingOnClickListener that forwards to onViewClicked. References to the clickable views are
 * kept so unbind can detach their listeners. unbind clears every bound field and reference, so it
 * can run only once.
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

public class PressureGageActivity_ViewBinding implements Unbinder {
  private PressureGageActivity target;

  /**
   * Held only so unbind can remove the click listeners set here.
   */
  private View ivUploadView;
  private View ivDeleteView;
  private View ivUpload1View;
  private View ivDelete1View;
  private View btnUploadView;
  private View tvLookView;
  private View tvLook1View;
  private View reImageView;
  private View reImage1View;
  private View reDateView;

  /**
   * For an activity the source is its window's decor view, which holds the whole inflated layout.
   */
  public PressureGageActivity_ViewBinding(PressureGageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PressureGageActivity_ViewBinding(final PressureGageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id; this one view
    // then serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    // The debouncing listener ignores further clicks that arrive right after one was handled, so
    // one touch cannot start two pickers or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in one step.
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
    view = Utils.findRequiredView(source, R.id.iv_upload1, "field 'iv_upload1' and method 'onViewClicked'");
    target.iv_upload1 = Utils.castView(view, R.id.iv_upload1, "field 'iv_upload1'", ImageView.class);
    ivUpload1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_upload_tag1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag1, "field 'iv_upload_tag1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onViewClicked'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", RelativeLayout.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    // Clickable views that have no field in the activity are kept only in this class, for
    // unbinding.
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
    view = Utils.findRequiredView(source, R.id.tv_look1, "method 'onViewClicked'");
    tvLook1View = view;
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
    view = Utils.findRequiredView(source, R.id.re_image1, "method 'onViewClicked'");
    reImage1View = view;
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
    PressureGageActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.iv_upload = null;
    target.iv_upload_tag = null;
    target.iv_delete = null;
    target.iv_upload1 = null;
    target.iv_upload_tag1 = null;
    target.iv_delete1 = null;
    target.tv_date = null;
    target.et_number = null;

    // Listeners are removed so the views no longer call back into the activity.
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivUpload1View.setOnClickListener(null);
    ivUpload1View = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvLook1View.setOnClickListener(null);
    tvLook1View = null;
    reImageView.setOnClickListener(null);
    reImageView = null;
    reImage1View.setOnClickListener(null);
    reImage1View = null;
    reDateView.setOnClickListener(null);
    reDateView = null;
  }
}
