/*
 * Wires MainActivity's bottom-bar views to its fields and its one click handler, following the
 * Butterknife Unbinder contract. The two-argument constructor looks each view up under a source
 * view, stores it into the activity's fields, and attaches a listener that forwards every click to
 * target.viewOnClick, which must tell the views apart by id. The five clickable views are also
 * kept here so unbind can later detach their listeners. unbind must come after construction and at
 * most once.
 */
package com.galnevex.mjsj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone, which unbind
   * checks to refuse a second call.
   */
  private MainActivity target;

  private View llIndexView;
  private View llMineView;
  private View llTransactionView;
  private View llQuotationView;
  private View visibleScan1View;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.ivIndex, "field 'ivIndex'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    // llIndex is both a field and a click target, so it is fetched once as a plain View, then cast
    // for the field and kept for unbinding; a missing id throws and names the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.llIndex, "field 'llIndex' and method 'viewOnClick'");
    target.llIndex = Utils.castView(view, R.id.llIndex, "field 'llIndex'", LinearLayout.class);
    llIndexView = view;
    // Debounced: a click is passed on only if no other debounced click was handled since the main
    // thread last ran its queue, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMine, "field 'llMine' and method 'viewOnClick'");
    target.llMine = Utils.castView(view, R.id.llMine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTransaction, "field 'llTransaction' and method 'viewOnClick'");
    target.llTransaction = Utils.castView(view, R.id.llTransaction, "field 'llTransaction'", LinearLayout.class);
    llTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuotation, "field 'llQuotation' and method 'viewOnClick'");
    target.llQuotation = Utils.castView(view, R.id.llQuotation, "field 'llQuotation'", LinearLayout.class);
    llQuotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    // visible_scan1 has no field in the activity; it is bound only for its click, so only this
    // class keeps it.
    view = Utils.findRequiredView(source, R.id.visible_scan1, "method 'viewOnClick'");
    visibleScan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and fails loudly instead of clearing views that are no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndex = null;
    target.tvIndex = null;
    target.llIndex = null;
    target.tvMine = null;
    target.llMine = null;
    target.tvInformation = null;
    target.llTransaction = null;
    target.llQuotation = null;

    // Detaching the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer keep it alive.
    llIndexView.setOnClickListener(null);
    llIndexView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llTransactionView.setOnClickListener(null);
    llTransactionView = null;
    llQuotationView.setOnClickListener(null);
    llQuotationView = null;
    visibleScan1View.setOnClickListener(null);
    visibleScan1View = null;
  }
}
