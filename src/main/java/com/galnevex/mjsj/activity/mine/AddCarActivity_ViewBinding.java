/*
 * Connects the annotated view fields of AddCarActivity and its single click handler to the views
 * of a layout, and later disconnects them. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. Eight clickable views also get a
 * debounced listener that forwards to onViewClicked, and each is kept in a field so unbind can
 * detach it. unbind clears all of this and may run only once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here is how a second unbind is detected.
   */
  private AddCarActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners. The tv_plate view is
   * both a field target and a click source.
   */
  private View view2131297424;

  private View view2131296710;

  private View view2131296747;

  private View view2131296366;

  private View view2131297006;

  private View view2131296994;

  private View view2131297035;

  private View view2131296961;

  /**
   * Binds against the activity's decor view, so every id is searched in the whole window content.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from source, putting the quoted description
    // in the message. A layout missing any of these ids therefore fails at bind time, not on first
    // use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tv_plate' and method 'onViewClicked'");
    target.tv_plate = Utils.castView(view, R.id.tv_plate, "field 'tv_plate'", TextView.class);
    view2131297424 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_no_check = Utils.findRequiredViewAsType(source, R.id.iv_no_check, "field 'iv_no_check'", ImageView.class);
    target.ll_default = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'll_default'", LinearLayout.class);
    target.tv_license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tv_license'", TextView.class);
    target.tv_gas = Utils.findRequiredViewAsType(source, R.id.tv_gas, "field 'tv_gas'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_air = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tv_air'", TextView.class);
    // ll_check and the views after it are click sources only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_check, "method 'onViewClicked'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_license, "method 'onViewClicked'");
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_gas, "method 'onViewClicked'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_save, "method 'onViewClicked'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_air, "method 'onViewClicked'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after it is unbound.
    target.recyclerView = null;
    target.tv_plate = null;
    target.iv_check = null;
    target.iv_no_check = null;
    target.ll_default = null;
    target.tv_license = null;
    target.tv_gas = null;
    target.tv_save = null;
    target.tv_air = null;

    // Removing each listener also drops that listener's reference to the activity.
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
  }
}
