/*
 * Binds the tab strip and pager of a MyEvaListActivity to views found by id in a given root view,
 * and detaches them on unbind; the one-argument constructor uses the activity's window decor view
 * as that root.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;

public class MyEvaListActivity_ViewBinding implements Unbinder {
  private MyEvaListActivity target;

  @UiThread
  public MyEvaListActivity_ViewBinding(MyEvaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaListActivity_ViewBinding(MyEvaListActivity target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SlidingTabLayout.class);
    // The field viePager is filled from the view id viePagerIndex, not a matching name, so
    // renaming either side must keep this pairing.
    target.viePager = Utils.findRequiredViewAsType(source, R.id.viePagerIndex, "field 'viePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaListActivity target = this.target;
    // Calling unbind twice throws here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.viePager = null;
  }
}
