/*
 * Connects the three @BindView fields of OpenPdfInvoiceActivity to views found under a root view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. findRequiredViewAsType throws if an id is missing or has the wrong
 * type.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.TitleBarView;
import com.github.barteksc.pdfviewer.PDFView;
import com.galnevex.mjsj.R;

public class OpenPdfInvoiceActivity_ViewBinding implements Unbinder {
  private OpenPdfInvoiceActivity target;

  public OpenPdfInvoiceActivity_ViewBinding(OpenPdfInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenPdfInvoiceActivity_ViewBinding(OpenPdfInvoiceActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.pdfView1 = Utils.findRequiredViewAsType(source, R.id.pdfView1, "field 'pdfView1'", PDFView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    OpenPdfInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.pdfView = null;
    target.pdfView1 = null;
    target.titleBar = null;
  }
}
