/*
 * Binds the views of a ConfirmOrderActivity1 layout to fields on that activity and routes clicks
 * from sixteen views to its single onViewClicked method, following ButterKnife's binding pattern.
 * The constructor looks up each view by resource id under a root view, casts it to the field's
 * declared type, and keeps every clickable view in a private field here. unbind() undoes this: it
 * clears the target, nulls each bound field on the activity, then detaches each stored click
 * listener. Every id must exist under the root or the lookup throws, and unbind may run only once.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.TitleBarView;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

/**
 * Implements Unbinder so the owner can call unbind() to release views and listeners when they are
 * no longer needed.
 */
public class ConfirmOrderActivity1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() sets it to null and uses that to detect
     * a second call.
     */
    private ConfirmOrderActivity1 target;
    // Views with click listeners, kept so unbind() can detach them
    private View viewReBalance;
    private View viewReVip;
    private View viewReLicenseNum;
    private View viewReDoCardActive;
    private View viewBtnCommit;
    private View viewIvRecharge;
    private View viewIv517;
    private View viewBtnCommit0;
    private View viewReDoCardActive0;
    private View viewIvRecharge0;
    private View viewIv5171;
    private View viewTvDoCardActive0;
    private View viewTvDouyin;
    private View viewReCompanypay;
    private View viewRePersonpay;
    private View viewReTgcoupon;

    public ConfirmOrderActivity1_ViewBinding(ConfirmOrderActivity1 target) {
        // Uses the window's decor view as the root, so it finds views only after the activity's
        // content layout has been set; calling it earlier makes the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous click listener below captures it and calls back into
     * it.
     */
    public ConfirmOrderActivity1_ViewBinding(final ConfirmOrderActivity1 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view is not of the given class; the quoted text exists only for that
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        // Reused for every view that needs a listener: it is found, optionally cast into an
        // activity field, saved in a binding field, then given its listener.
        View view;
        // The description names both the field and the method so a missing id reports both uses in
        // the error.
        view = Utils.findRequiredView(source, R.id.re_balance, "field 're_balance' and method 'onViewClicked'");
        // castView checks the already-found view against RelativeLayout instead of searching the
        // hierarchy a second time.
        target.re_balance = Utils.castView(view, R.id.re_balance, "field 're_balance'", RelativeLayout.class);
        // Kept here as well as on the activity because unbind() nulls the activity fields before
        // it removes listeners, and it reads the views from these binding fields.
        viewReBalance = view;
        // DebouncingOnClickListener merges quick repeated taps into one doClick call, so a double
        // tap on a row or button does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this class forwards to the same onViewClicked, so that method
                // must tell the sources apart, for example by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });

        // From here, views with no click handling are only looked up and stored on the activity.
        target.re_wx = Utils.findRequiredViewAsType(source, R.id.re_wx, "field 're_wx'", RelativeLayout.class);
        target.re_alipay = Utils.findRequiredViewAsType(source, R.id.re_alipay, "field 're_alipay'", RelativeLayout.class);
        target.recyclerViewEva = Utils.findRequiredViewAsType(source, R.id.recyclerViewEva, "field 'recyclerViewEva'", XRecyclerView.class);
        target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recyclerPay, "field 'recyclerPay'", XRecyclerView.class);
        target.iv_balance_select = Utils.findRequiredViewAsType(source, R.id.iv_balance_select, "field 'iv_balance_select'", ImageView.class);
        target.iv_wx_select = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'iv_wx_select'", ImageView.class);
        target.iv_alipay_select = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'iv_alipay_select'", ImageView.class);
        target.tv_balance_name = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tv_balance_name'", TextView.class);
        target.tv_balance_keyong = Utils.findRequiredViewAsType(source, R.id.tv_balance_keyong, "field 'tv_balance_keyong'", TextView.class);
        // Same find, cast, store and listen sequence as re_balance, so the activity gets both the
        // re_vip field and its clicks.
        view = Utils.findRequiredView(source, R.id.re_vip, "field 're_vip' and method 'onViewClicked'");
        target.re_vip = Utils.castView(view, R.id.re_vip, "field 're_vip'", RelativeLayout.class);
        viewReVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_vip_select = Utils.findRequiredViewAsType(source, R.id.iv_vip_select, "field 'iv_vip_select'", ImageView.class);
        target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
        target.tv_vip_keyong = Utils.findRequiredViewAsType(source, R.id.tv_vip_keyong, "field 'tv_vip_keyong'", TextView.class);
        // EditText fields are bound only as views; no text watcher or input filter is attached in
        // this class.
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.tv_kg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tv_kg'", TextView.class);
        target.re_eva = Utils.findRequiredViewAsType(source, R.id.re_eva, "field 're_eva'", RelativeLayout.class);

        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        target.re_vnumservice = Utils.findRequiredViewAsType(source, R.id.re_vnumservice, "field 're_vnumservice'", RelativeLayout.class);
        // re_licenseNum is both a field on the activity and a click source routed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.re_licenseNum, "field 're_licenseNum' and method 'onViewClicked'");
        target.re_licenseNum = Utils.castView(view, R.id.re_licenseNum, "field 're_licenseNum'", RelativeLayout.class);
        viewReLicenseNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.re_tip = Utils.findRequiredViewAsType(source, R.id.re_tip, "field 're_tip'", RelativeLayout.class);
        target.tv_licenseNum = Utils.findRequiredViewAsType(source, R.id.tv_licenseNum, "field 'tv_licenseNum'", TextView.class);
        target.tv_fuel = Utils.findRequiredViewAsType(source, R.id.tv_fuel, "field 'tv_fuel'", TextView.class);
        target.tv_fuel_site = Utils.findRequiredViewAsType(source, R.id.tv_fuel_site, "field 'tv_fuel_site'", TextView.class);
        target.et_vnumservice = Utils.findRequiredViewAsType(source, R.id.et_vnumservice, "field 'et_vnumservice'", EditText.class);
        // The cast target here is LinearLayout, so the layout element with this id must be a
        // LinearLayout or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.re_doCardActive, "field 're_doCardActive' and method 'onViewClicked'");
        target.re_doCardActive = Utils.castView(view, R.id.re_doCardActive, "field 're_doCardActive'", LinearLayout.class);
        viewReDoCardActive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Plain field bindings continue; each one throws at construction if its id is absent from
        // the inflated layout.
        target.re_fuel = Utils.findRequiredViewAsType(source, R.id.re_fuel, "field 're_fuel'", RelativeLayout.class);
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        target.re_input = Utils.findRequiredViewAsType(source, R.id.re_input, "field 're_input'", RelativeLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_bottom0 = Utils.findRequiredViewAsType(source, R.id.ll_bottom0, "field 'll_bottom0'", LinearLayout.class);
        target.tv_douyinje = Utils.findRequiredViewAsType(source, R.id.tv_douyinje, "field 'tv_douyinje'", TextView.class);
        target.tv_mongey = Utils.findRequiredViewAsType(source, R.id.tv_mongey, "field 'tv_mongey'", TextView.class);
        target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
        target.tv_tgcoupon = Utils.findRequiredViewAsType(source, R.id.tv_tgcoupon, "field 'tv_tgcoupon'", TextView.class);
        target.tv_tgcoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_tgcoupon1, "field 'tv_tgcoupon1'", TextView.class);
        target.tv_tgcoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_tgcoupon2, "field 'tv_tgcoupon2'", TextView.class);
        target.tv_personpay = Utils.findRequiredViewAsType(source, R.id.tv_personpay, "field 'tv_personpay'", TextView.class);
        target.tv_companypay = Utils.findRequiredViewAsType(source, R.id.tv_companypay, "field 'tv_companypay'", TextView.class);
        target.tv_guakao = Utils.findRequiredViewAsType(source, R.id.tv_guakao, "field 'tv_guakao'", TextView.class);
        // From here, views are bound only for clicks: the activity gets no field for them, so the
        // only reference is the binding field used to detach the listener later.
        view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same click-only pattern; the description mentions just the method because no field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onViewClicked'");
        viewIvRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_517, "method 'onViewClicked'");
        viewIv517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The views with a 0 suffix are separate ids from their unsuffixed counterparts and each
        // needs its own listener and binding field.
        view = Utils.findRequiredView(source, R.id.btnCommit0, "method 'onViewClicked'");
        viewBtnCommit0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Click-only binding, so the activity reaches this view only through the clicked argument
        // of onViewClicked.
        view = Utils.findRequiredView(source, R.id.re_doCardActive0, "method 'onViewClicked'");
        viewReDoCardActive0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recharge0, "method 'onViewClicked'");
        viewIvRecharge0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Another click-only binding; a missing id stops construction with the error naming
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_5171, "method 'onViewClicked'");
        viewIv5171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_doCardActive0, "method 'onViewClicked'");
        viewTvDoCardActive0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Click-only binding whose handling is left entirely to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_douyin, "method 'onViewClicked'");
        viewTvDouyin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Click-only binding; like the views after it, it has a TextView field bound earlier under
        // a related name, but that field gets no listener.
        view = Utils.findRequiredView(source, R.id.re_companypay, "method 'onViewClicked'");
        viewReCompanypay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_personpay, "method 'onViewClicked'");
        viewRePersonpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last listener set up; the constructor ends with all sixteen click sources stored in
        // binding fields.
        view = Utils.findRequiredView(source, R.id.re_tgcoupon, "method 'onViewClicked'");
        viewReTgcoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, since target is already null by then.
     */
    @Override
    public void unbind() {
        ConfirmOrderActivity1 target = this.target;
        // Reads target once into a local so the null check and all the field resets below act on
        // the same reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, a repeat call still fails
        // fast instead of partly unbinding again.
        this.target = null;

        // After this block the activity's view fields are all null, so activity code that runs
        // after unbind must not dereference them.
        target.recyclerView = null;
        target.titleBar = null;
        target.re_balance = null;
        target.re_wx = null;
        target.re_alipay = null;
        target.recyclerViewEva = null;
        target.recyclerPay = null;
        target.iv_balance_select = null;
        target.iv_wx_select = null;
        target.iv_alipay_select = null;
        target.tv_balance_name = null;
        target.tv_balance_keyong = null;
        target.re_vip = null;
        target.iv_vip_select = null;
        target.tv_vip_name = null;
        target.tv_vip_keyong = null;
        target.et_number = null;
        target.tv_kg = null;
        target.re_eva = null;
        target.tv_company = null;
        target.ll_company = null;
        target.re_vnumservice = null;
        target.re_licenseNum = null;
        target.re_tip = null;
        target.tv_licenseNum = null;
        target.tv_fuel = null;
        target.tv_fuel_site = null;
        target.et_vnumservice = null;
        target.re_doCardActive = null;
        target.re_fuel = null;
        target.ll_coupon = null;
        target.tv_activity = null;
        target.re_input = null;
        target.ll_bottom = null;
        target.ll_bottom0 = null;
        target.tv_douyinje = null;
        target.tv_mongey = null;
        target.plate = null;
        target.tv_tgcoupon = null;
        target.tv_tgcoupon1 = null;
        target.tv_tgcoupon2 = null;
        target.tv_personpay = null;
        target.tv_companypay = null;
        target.tv_guakao = null;

        // Each anonymous listener captures target, so clearing it drops the view's reference back
        // to the activity; the binding field is nulled right after.
        viewReBalance.setOnClickListener(null);
        viewReBalance = null;
        viewReVip.setOnClickListener(null);
        viewReVip = null;
        viewReLicenseNum.setOnClickListener(null);
        viewReLicenseNum = null;
        viewReDoCardActive.setOnClickListener(null);
        viewReDoCardActive = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewIvRecharge.setOnClickListener(null);
        viewIvRecharge = null;
        viewIv517.setOnClickListener(null);
        viewIv517 = null;
        // The 0-suffixed click sources are detached the same way as the others.
        viewBtnCommit0.setOnClickListener(null);
        viewBtnCommit0 = null;
        viewReDoCardActive0.setOnClickListener(null);
        viewReDoCardActive0 = null;
        viewIvRecharge0.setOnClickListener(null);
        viewIvRecharge0 = null;
        viewIv5171.setOnClickListener(null);
        viewIv5171 = null;
        viewTvDoCardActive0.setOnClickListener(null);
        viewTvDoCardActive0 = null;
        viewTvDouyin.setOnClickListener(null);
        viewTvDouyin = null;
        viewReCompanypay.setOnClickListener(null);
        viewReCompanypay = null;
        viewRePersonpay.setOnClickListener(null);
        viewRePersonpay = null;
        // Final detach; after this the binding holds no views and no reference to the activity.
        viewReTgcoupon.setOnClickListener(null);
        viewReTgcoupon = null;
    }
}
