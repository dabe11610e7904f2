/*
 * Shows coupon pages in a ViewPager linked to a sliding tab bar, with titles from the
 * coupon_tab_title array, and redeems a typed coupon code through MemberDao. A successful
 * redemption posts an EvaEvent on the default EventBus. Receiving a CouponEvent closes the screen.
 * Registration in initData is paired with unregistration in onDestroy.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.CouponPagerAdapter;
import com.galnevex.mjsj.event.CouponEvent;
import com.galnevex.mjsj.event.EvaEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.CouponRep;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券
 */
public class MyCouponActivity extends RvBaseActivity {

    @BindView(R.id.segmentTabLayout)
    SlidingTabLayout segmentTabLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.viePagerIndex)
    ViewPager viePager;

    private String[] titleString;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets onRefershEvent receive CouponEvent, and the isRegistered check
        // prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleString = getResources().getStringArray(R.array.coupon_tab_title);
        CouponPagerAdapter adapter = new CouponPagerAdapter(titleString, getSupportFragmentManager());
        viePager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding
        // their fragments when tabs change.
        viePager.setOffscreenPageLimit(3);
        // The tab bar gets the same title array as the adapter, so the tabs and pages line up one
        // to one.
        segmentTabLayout.setViewPager(viePager,titleString);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows a prompt and sends no request. Text that is only whitespace
                // still passes this check.
                if(et_search.getText().length() == 0){
                    ToastUtil.showShort("请输入优惠券兑换码");
                }else{
                    exchangeCtCode(true);
                }


            }
        });

    }


    /**
     * 优惠券兑换
     */
    private void exchangeCtCode(boolean isProgress) {
        SiteRequest siteRequest = new SiteRequest();
        // The code is sent as typed, with no trimming.
        siteRequest.ctCode = et_search.getText().toString();

        ((MemberDao) createRequestData).exchangeCtCode(this, isProgress, siteRequest, new RxNetCallback<CouponRep>() {
            @Override
            public void onSuccess(CouponRep couponRep) {
                ToastUtil.showShort("兑换成功");
                // Success posts EvaEvent(0) on the default bus for any subscribers.
                EventBus.getDefault().post(new EvaEvent(0));

                et_search.setText("");
            }

            @Override
            public void onFail(String code, String msg) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
                }

                // The input field is cleared on every outcome: success, failure and error.
                et_search.setText("");
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }

                et_search.setText("");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(CouponEvent event) {
        finish();
    }
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so a destroyed activity receives no further
        // CouponEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
