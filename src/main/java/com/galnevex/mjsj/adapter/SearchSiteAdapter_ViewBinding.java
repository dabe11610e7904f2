/*
 * Attaches and detaches the tv_name view of a SearchSiteAdapter: the constructor looks up a
 * required TextView inside the given view and stores it on the target, and unbind clears it.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class SearchSiteAdapter_ViewBinding implements Unbinder {
  private SearchSiteAdapter target;

  public SearchSiteAdapter_ViewBinding(SearchSiteAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSiteAdapter target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
