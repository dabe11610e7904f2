/*
 * Binds the order-confirmation layout of PayOrderActivity into 27 view fields and wires three
 * views to its onViewClicked handler. The two-argument constructor looks up each id under source,
 * checks the view's class, and assigns it to the target; re_commit_pay, re_alipay and
 * re_back_update also receive a debouncing click listener and are stored in the numbered View
 * fields. unbind clears all 27 fields, detaches the three listeners and throws if the bindings
 * were already cleared, so it runs at most once per binding.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

//确认订单
public class PayOrderActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; set to null by unbind to mark the bindings as cleared.
     */
    private PayOrderActivity target;

    /**
     * This and the next two fields keep the three clickable views so that unbind can remove their
     * listeners.
     */
    private View view2131296919;
    private View view2131296909;
    private View view2131296798;

    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        // Uses the activity's decor view as the root for every lookup, which requires the content
        // view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call throws if the id is absent, and each castView call throws if
        // the view is not the named class, with the quoted text naming the failing field.
        view = Utils.findRequiredView(source, R.id.tv_payfee, "field 'tv_payfee'");
        target.tv_payfee = Utils.castView(view, R.id.tv_payfee, "field 'tv_payfee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gasvolume, "field 'tv_gasvolume'");
        target.tv_gasvolume = Utils.castView(view, R.id.tv_gasvolume, "field 'tv_gasvolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_gasvolume, "field 're_gasvolume'");
        target.re_gasvolume = Utils.castView(view, R.id.re_gasvolume, "field 're_gasvolume'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_payments, "field 'tv_payments'");
        target.tv_payments = Utils.castView(view, R.id.tv_payments, "field 'tv_payments'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_payments, "field 're_payments'");
        target.re_payments = Utils.castView(view, R.id.re_payments, "field 're_payments'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_couponfee, "field 'tv_couponfee'");
        target.tv_couponfee = Utils.castView(view, R.id.tv_couponfee, "field 'tv_couponfee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_couponfee, "field 're_couponfee'");
        target.re_couponfee = Utils.castView(view, R.id.re_couponfee, "field 're_couponfee'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_acfee, "field 'tv_acfee'");
        target.tv_acfee = Utils.castView(view, R.id.tv_acfee, "field 'tv_acfee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rechargecardfee, "field 'tv_rechargecardfee'");
        target.tv_rechargecardfee = Utils.castView(view, R.id.tv_rechargecardfee, "field 'tv_rechargecardfee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_acfee, "field 're_acfee'");
        target.re_acfee = Utils.castView(view, R.id.re_acfee, "field 're_acfee'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        // re_commit_pay is both a field and a click target, so it is cast and also stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.re_commit_pay, "field 're_commit_pay' and method 'onViewClicked'");
        target.re_commit_pay = Utils.castView(view, R.id.re_commit_pay, "field 're_commit_pay'", RelativeLayout.class);
        view2131296919 = view;
        // The debouncing listener drops a click that arrives while a previous one is still pending
        // on the main thread, so a single tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three click targets call the same onViewClicked, which must distinguish them
                // by the received view's id.
                target.onViewClicked(p0);
            }
        });
        // re_alipay follows the same pattern as re_commit_pay: bound as a field and wired to the
        // shared click handler.
        view = Utils.findRequiredView(source, R.id.re_alipay, "field 're_alipay' and method 'onViewClicked'");
        target.re_alipay = Utils.castView(view, R.id.re_alipay, "field 're_alipay'", RelativeLayout.class);
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to title_center, the views are bound as fields only, with no listener, so the
        // activity sets their content or visibility itself.
        view = Utils.findRequiredView(source, R.id.re_company, "field 're_company'");
        target.re_company = Utils.castView(view, R.id.re_company, "field 're_company'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.re_license, "field 're_license'");
        target.re_license = Utils.castView(view, R.id.re_license, "field 're_license'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.re_balance, "field 're_balance'");
        target.re_balance = Utils.castView(view, R.id.re_balance, "field 're_balance'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.re_scouponfee, "field 're_scouponfee'");
        target.re_scouponfee = Utils.castView(view, R.id.re_scouponfee, "field 're_scouponfee'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_scouponfee, "field 'tv_scouponfee'");
        target.tv_scouponfee = Utils.castView(view, R.id.tv_scouponfee, "field 'tv_scouponfee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupondesc, "field 'tv_coupondesc'");
        target.tv_coupondesc = Utils.castView(view, R.id.tv_coupondesc, "field 'tv_coupondesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
        target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_license, "field 'tv_license'");
        target.tv_license = Utils.castView(view, R.id.tv_license, "field 'tv_license'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
        target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        // iv_wx is the only ImageView in this binding; every other field is a TextView or
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.iv_wx, "field 'iv_wx'");
        target.iv_wx = Utils.castView(view, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_remaintime, "field 'tv_remaintime'");
        target.tv_remaintime = Utils.castView(view, R.id.tv_remaintime, "field 'tv_remaintime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_douyinmoney, "field 'tv_douyinmoney'");
        target.tv_douyinmoney = Utils.castView(view, R.id.tv_douyinmoney, "field 'tv_douyinmoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn'");
        target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_center, "field 'title_center'");
        target.title_center = Utils.castView(view, R.id.title_center, "field 'title_center'", TextView.class);
        // re_back_update is only clicked, never assigned to the activity, so it is looked up
        // solely to attach the listener.
        view = Utils.findRequiredView(source, R.id.re_back_update, "method 'onViewClicked'");
        view2131296798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayOrderActivity target = this.target;
        // Copying the target and nulling the field first makes a second unbind throw instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer points at views
        // from the destroyed layout.
        target.tv_payfee = null;
        target.tv_gasvolume = null;
        target.re_gasvolume = null;
        target.tv_payments = null;
        target.re_payments = null;
        target.tv_couponfee = null;
        target.re_couponfee = null;
        target.tv_acfee = null;
        target.tv_rechargecardfee = null;
        target.re_acfee = null;
        target.tv_confirm = null;
        target.re_commit_pay = null;
        target.re_alipay = null;
        target.re_company = null;
        target.re_license = null;
        target.re_balance = null;
        target.re_scouponfee = null;
        target.tv_scouponfee = null;
        target.tv_coupondesc = null;
        target.tv_company = null;
        target.tv_license = null;
        target.tv_balance = null;
        target.iv_wx = null;
        target.tv_remaintime = null;
        target.tv_douyinmoney = null;
        target.tv_btn = null;
        target.title_center = null;

        // Clearing the listeners removes the anonymous listeners' references to the activity, and
        // nulling the fields releases the views themselves.
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
    }
}
