/*
 * Binds the real-name verification screen's views and clicks to an AuthInformationActivity. It
 * finds three upload slots (an upload image, a tag image and a delete layout each), the ID-number
 * and name inputs, the upload button and three image containers. Every clickable view forwards to
 * the activity's single onViewClicked. unbind clears the activity's fields and detaches every
 * listener, and it must run at most once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

/**
 * @ desc:      实名认证
 */
public class AuthInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private AuthInformationActivity target;

  /**
   * The ten clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296647;
  private View view2131296587;
  private View view2131296648;
  private View view2131296588;
  private View view2131296649;
  private View view2131296589;
  private View view2131296380;
  private View view2131296999;
  private View view2131297000;
  private View view2131297001;

  /**
   * Searches the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  public AuthInformationActivity_ViewBinding(AuthInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthInformationActivity_ViewBinding(final AuthInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // goes into that error. The same view is then cast and stored in the activity field.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    view2131296647 = view;
    // Each listener passes the clicked view itself, so onViewClicked receives that view and its id
    // for every one of the ten targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tag images are bound as fields only and get no click handling.
    target.iv_upload_tag = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag, "field 'iv_upload_tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", RelativeLayout.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload1, "field 'iv_upload1' and method 'onViewClicked'");
    target.iv_upload1 = Utils.castView(view, R.id.iv_upload1, "field 'iv_upload1'", ImageView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_upload_tag1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag1, "field 'iv_upload_tag1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onViewClicked'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", RelativeLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload2, "field 'iv_upload2' and method 'onViewClicked'");
    target.iv_upload2 = Utils.castView(view, R.id.iv_upload2, "field 'iv_upload2'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_upload_tag2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag2, "field 'iv_upload_tag2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onViewClicked'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", RelativeLayout.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs are bound as fields only and get no listeners.
    target.et_idcode = Utils.findRequiredViewAsType(source, R.id.et_idcode, "field 'et_idcode'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // btnUpload has a click handler but no field on the activity, so it is held only here.
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three re_image containers are also click-only, with no activity field.
    view = Utils.findRequiredView(source, R.id.re_image, "method 'onViewClicked'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_image1, "method 'onViewClicked'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_image2, "method 'onViewClicked'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthInformationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.iv_upload = null;
    target.iv_upload_tag = null;
    target.iv_delete = null;
    target.iv_upload1 = null;
    target.iv_upload_tag1 = null;
    target.iv_delete1 = null;
    target.iv_upload2 = null;
    target.iv_upload_tag2 = null;
    target.iv_delete2 = null;
    target.et_idcode = null;
    target.et_name = null;

    // Removing each listener breaks the listener's reference to the activity held through the
    // view.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
