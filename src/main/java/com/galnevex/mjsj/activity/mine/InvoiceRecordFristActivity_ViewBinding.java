/*
 * Connects InvoiceRecordFristActivity to its layout with ButterKnife. The constructor looks up
 * each required view under the given root, stores it in the activity's field with the expected
 * widget type, and gives ten clickable views a debouncing listener that passes the tapped view to
 * the activity's onViewClicked. Four of those clickable views are also activity fields; the other
 * six are kept only here. unbind undoes all of it, field by field and listener by listener, and
 * may run only once per binding.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.TitleBarView;
import com.galnevex.mjsj.R;

/**
 * The ten View fields hold every view that got a listener, so unbind can detach each one; they are
 * set only in the two-argument constructor.
 */
public class InvoiceRecordFristActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding already released,
   * which unbind turns into an IllegalStateException.
   */
  private InvoiceRecordFristActivity target;

  private View llQyView;
  private View llPersonView;
  private View ivUploadView;
  private View ivDeleteView;
  private View btnSureView;
  private View reImageView;
  private View llNoCheckView;
  private View llUpdateMoneyView;
  private View llUpdateView;
  private View llCheckView;

  /**
   * Uses the activity window's decor view as root, so every id is searched across the whole
   * window; the content view must already be set, because a view that cannot be found makes the
   * lookup throw.
   */
  public InvoiceRecordFristActivity_ViewBinding(InvoiceRecordFristActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below captures it. Every lookup is
   * required, so a layout lacking any of these ids fails here with an IllegalStateException that
   * carries the description string naming the field or method.
   */
  public InvoiceRecordFristActivity_ViewBinding(final InvoiceRecordFristActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_sendtype = Utils.findRequiredViewAsType(source, R.id.tv_sendtype, "field 'tv_sendtype'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_paragraph = Utils.findRequiredViewAsType(source, R.id.et_paragraph, "field 'et_paragraph'", EditText.class);
    // The field et_head_person is filled from the view with id tv_head_person, and et_head from
    // tv_head, so the layout ids and field names differ here; both views must be EditText or the
    // typed lookup throws.
    target.et_head_person = Utils.findRequiredViewAsType(source, R.id.tv_head_person, "field 'et_head_person'", EditText.class);
    target.et_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'et_head'", EditText.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_no_check = Utils.findRequiredViewAsType(source, R.id.iv_no_check, "field 'iv_no_check'", ImageView.class);
    // For a view that is both a field and a click target, the plain lookup comes first, then
    // castView checks the type, and the same View object is kept in llQyView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_qy, "field 'll_qy' and method 'onViewClicked'");
    target.ll_qy = Utils.castView(view, R.id.ll_qy, "field 'll_qy'", LinearLayout.class);
    llQyView = view;
    // The listener passes the clicked view itself, so onViewClicked tells the targets apart by id;
    // all ten listeners share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'll_person' and method 'onViewClicked'");
    target.ll_person = Utils.castView(view, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_qy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tv_qy'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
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
    // iv_delete is typed as RelativeLayout despite its prefix, so the layout must hold a
    // RelativeLayout under that id or castView throws.
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", RelativeLayout.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_upload_tag = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag, "field 'iv_upload_tag'", ImageView.class);
    // From here on the clickable views are not activity fields: only the listener matters, and the
    // View is kept in btnSureView solely for unbind.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_image, "method 'onViewClicked'");
    reImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_check, "method 'onViewClicked'");
    llNoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_money, "method 'onViewClicked'");
    llUpdateMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceRecordFristActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_content = null;
    target.tv_sendtype = null;
    target.tv_money = null;
    target.et_email = null;
    target.et_phone = null;
    target.et_remark = null;
    target.et_paragraph = null;
    target.et_head_person = null;
    target.et_head = null;
    target.iv_check = null;
    target.iv_no_check = null;
    target.ll_qy = null;
    target.ll_person = null;
    target.tv_qy = null;
    target.tv_person = null;
    target.ll_invoice = null;
    target.iv_upload = null;
    target.iv_delete = null;
    target.iv_upload_tag = null;

    // Detaching before dropping the reference matters: the view may outlive this binding, and its
    // listener would still call into the activity.
    llQyView.setOnClickListener(null);
    llQyView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    reImageView.setOnClickListener(null);
    reImageView = null;
    llNoCheckView.setOnClickListener(null);
    llNoCheckView = null;
    llUpdateMoneyView.setOnClickListener(null);
    llUpdateMoneyView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
