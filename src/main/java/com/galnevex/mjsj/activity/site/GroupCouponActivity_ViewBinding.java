/*
 * Looks up the pager and the tab strip in the activity's layout and stores them in its fields,
 * then clears them again on unbind.
 */
package com.galnevex.mjsj.activity.site;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class GroupCouponActivity_ViewBinding implements Unbinder {
  private GroupCouponActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public GroupCouponActivity_ViewBinding(GroupCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupCouponActivity_ViewBinding(GroupCouponActivity target, View source) {
    this.target = target;

    target.viePager = Utils.findRequiredViewAsType(source, R.id.viePagerIndex, "field 'viePager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
  }

  @Override
  public void unbind() {
    GroupCouponActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viePager = null;
    target.tabLayout = null;
  }
}
