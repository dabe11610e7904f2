/*
 * Butter Knife binding for GXWebViewActivity. The constructor looks up the four views by id under
 * the root view and assigns them to the activity's fields, and unbind clears those fields again.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.TitleBarView;
import com.galnevex.mjsj.R;

public class GXWebViewActivity_ViewBinding implements Unbinder {
  private GXWebViewActivity target;

  public GXWebViewActivity_ViewBinding(GXWebViewActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GXWebViewActivity_ViewBinding(GXWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // string names the field in that error.
    target.registerWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'registerWebView'", WebView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    GXWebViewActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerWebView = null;
    target.text = null;
    target.scrollView = null;
    target.titleBar = null;
  }
}
