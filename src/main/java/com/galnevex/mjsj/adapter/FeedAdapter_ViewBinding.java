/*
 * Sets and clears FeedAdapter's four text-view fields from a row's view. Each ButterKnife.bind
 * call in bindData creates one of these, pointing the adapter's fields at that row.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class FeedAdapter_ViewBinding implements Unbinder {
  private FeedAdapter target;

  /**
   * Only a root-view constructor exists, because the adapter has no window. Each lookup throws if
   * the row layout lacks the id.
   */
  public FeedAdapter_ViewBinding(FeedAdapter target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter target = this.target;
    // A second unbind of the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_reply = null;
  }
}
