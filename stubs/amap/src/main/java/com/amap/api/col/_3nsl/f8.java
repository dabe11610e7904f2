// Stand-in for the map SDK (navigation part): the panel of the navigation page (its cards and
// buttons in the inflated layout, the settings popup, route notices).
package com.amap.api.col._3nsl;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.navi.custom.f;
import com.amap.api.navi.custom.i;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;

public class f8 {
    private final Context context;
    private final View root;
    private final f7.j settingListener;
    private f options;
    n8 state;
    AMapNaviRouteNotifyData lastNotify;
    String lastMessage;
    boolean shown = true;

    public f8(Context context, View root, f7.j settingListener) {
        this.context = context;
        this.root = root;
        this.settingListener = settingListener;
    }

    /** The card view of the given kind; the stand-in's layout has one root for all. */
    public View a(i card) {
        return root;
    }

    public void a(boolean shown) {
        this.shown = shown;
        if (root != null) {
            root.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void a(f options) {
        this.options = options;
    }

    public void a(n8 state, double factor) {
        this.state = state;
    }

    public void a(AMapNaviRouteNotifyData data) {
        this.lastNotify = data;
    }

    public void a(long oldPathId, long newPathId, int reason, String message) {
        this.lastMessage = message;
    }

    /** Shows the strategy popup; the listener hears when it is closed. */
    public void a(PopupWindow.OnDismissListener onDismiss) {
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    /** Runs the action once the view is laid out. */
    public void a(View view, Runnable action) {
        if (view != null) {
            view.post(action);
        } else if (action != null) {
            action.run();
        }
    }

    /** Closes open popups. */
    public void a() {
    }

    /** Collapses the panel. */
    public void c() {
    }

    /** Releases the panel. */
    public void d() {
        this.state = null;
    }

    /** Ends the panel's running animations. */
    public void e() {
    }
}
