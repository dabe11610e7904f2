/*
 * Binds SpecialTicketActivity's address, phone, bank name and account fields, plus its upload
 * image, delete area and tag image, with ButterKnife, and routes five tap targets to the
 * activity's onViewClicked through debouncing listeners. Two of the tap targets, iv_upload and
 * iv_delete, are also activity fields; the other three are kept only here so unbind can detach
 * them. unbind works once, clearing seven fields and five listeners.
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

public class SpecialTicketActivity_ViewBinding implements Unbinder {
  private SpecialTicketActivity target;

  /**
   * Each of these holds a view that got a listener, paired one to one with the five
   * setOnClickListener(null) calls in unbind.
   */
  private View ivUploadView;
  private View ivDeleteView;
  private View reImageView;
  private View btnUploadView;
  private View tvLookView;

  /**
   * Searches the whole window from the decor view, so the content view must be set first.
   */
  public SpecialTicketActivity_ViewBinding(SpecialTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialTicketActivity_ViewBinding(final SpecialTicketActivity target, View source) {
    this.target = target;

    View view;
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // Looked up once and used twice: castView checks the ImageView type for the field, and the
    // same object receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    // The delete target must be a RelativeLayout in the layout, or castView throws.
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", RelativeLayout.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_upload_tag = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag, "field 'iv_upload_tag'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_bankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'et_bankname'", EditText.class);
    target.et_accountbank = Utils.findRequiredViewAsType(source, R.id.et_accountbank, "field 'et_accountbank'", EditText.class);
    // re_image, btnUpload and tv_look are taps only; their View fields exist just for unbind.
    view = Utils.findRequiredView(source, R.id.re_image, "method 'onViewClicked'");
    reImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialTicketActivity target = this.target;
    // Throws on a second call, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address = null;
    target.iv_upload = null;
    target.iv_delete = null;
    target.iv_upload_tag = null;
    target.et_phone = null;
    target.et_bankname = null;
    target.et_accountbank = null;

    // Listeners are detached before the references go, since each still captures the activity.
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    reImageView.setOnClickListener(null);
    reImageView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
