/*
 * Shows the member's profile screen: name, masked phone, company, member level icon, coin, coupon
 * and balance figures, plus an auto-playing advert banner and a grid of entries that open other
 * screens. On resume it first redraws from the profile JSON cached in shared preferences. Then, if
 * logged in, it fetches a fresh profile, caches it, redraws, and chains an account request whose
 * balance display depends on that fresh profile. Most menu entries check the login flag and send
 * logged-out users to the login screen. An EventBus subscription, registered in initData and
 * removed in onDestroy, toggles the unread-message dot, and banner clicks open activities named in
 * each advert's link.
 */
package com.galnevex.mjsj.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.mine.AccountBalanceActivity;
import com.galnevex.mjsj.activity.mine.CardHolderActivity;
import com.galnevex.mjsj.activity.mine.EditCarActivity;
import com.galnevex.mjsj.activity.mine.InvitationCodeActivity;
import com.galnevex.mjsj.activity.mine.MCertificationActivity;
import com.galnevex.mjsj.activity.mine.MemberLevelActivity;
import com.galnevex.mjsj.activity.mine.MyCarActivity;
import com.galnevex.mjsj.activity.mine.MyChargeListActivity;
import com.galnevex.mjsj.activity.mine.MyCouponActivity;
import com.galnevex.mjsj.activity.mine.MyEvaListActivity;
import com.galnevex.mjsj.activity.mine.MyInvoiceActivity;
import com.galnevex.mjsj.activity.mine.MyOrderListActivity;
import com.galnevex.mjsj.activity.mine.MyRedEnvelopeActivity;
import com.galnevex.mjsj.activity.mine.SetActivity;
import com.galnevex.mjsj.activity.mine.SignInActivity;
import com.galnevex.mjsj.activity.site.MessageActivity;
import com.galnevex.mjsj.bean.entity.AdertEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.dialog.UnbindPlateDialog;
import com.galnevex.mjsj.event.MsgEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.response.MemberLevelBean;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.galnevex.mjsj.utils.GlideManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both dialog listener interfaces so it can pass itself to ExitDialog and
 * UnbindPlateDialog and receive their confirm results in the two callbacks near the end.
 */
public class MineFragment extends RvBaseFragment implements ExitDialog.DialogButtonClickListener, UnbindPlateDialog.DialogButtonClickListener {
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_balance_tag)
    TextView tv_balance_tag;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_nologin)
    TextView tv_nologin;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_jb)
    TextView tv_jb;
    @BindView(R.id.iv_nologin)
    ImageView iv_nologin;
    @BindView(R.id.re_nologin)
    RelativeLayout re_nologin;
    @BindView(R.id.re_login1)
    RelativeLayout re_login1;
    @BindView(R.id.re_login2)
    RelativeLayout re_login2;
    @BindView(R.id.iv_certified_member)
    ImageView iv_certified_member;
    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.banner)
    Banner viewBanner;
    Gson gson = new Gson();
    /**
     * Profile shared by the methods below: replaced from the cached JSON on every onResume and
     * from the network in getUserInfo; it may be null until one of those yields a profile, and
     * both the click handler and the balance logic read it.
     */
    UserBean.BussDataBean bussDataBean = null;
    @BindView(R.id.iv_company)
    ImageView iv_company;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    /**
     * memberPhone and code are captured in initUserInfo and handed to the unbind dialog.
     */
    private String memberPhone;
    private String code;
    private String company;
    /**
     * Adverts in the same order as the images given to the banner, so a click position indexes
     * straight into it; replaced only when a non-empty advert list arrives.
     */
    List<AdertEntity> bannerEntities;

    /**
     * One handler for all listed ids; ButterKnife routes each click here and the switch picks the
     * target.
     */
    @OnClick({R.id.re_nologin, R.id.ll_set, R.id.ll_my_order, R.id.ll_invoice,
            R.id.ll_eva,
            R.id.ll_card,
            R.id.ll_car,
            R.id.ll_red,
            R.id.ll_my_recharge,
            R.id.ll_account,
            R.id.ll_coupon,
            R.id.ll_mjcoin,
            R.id.iv_certified_member,
            R.id.iv_home_customer,
            R.id.iv_home_msg,
            R.id.iv_banner,
            R.id.re_code,
            R.id.ll_my_person,
            R.id.re_unbind0})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The banner image and the coin entry share one case, so both lead to daily sign-in
            // once logged in.
            case R.id.iv_banner:
            case R.id.ll_mjcoin:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //每日签到
                    startActivity(SignInActivity.class);
                }
                break;
            case R.id.ll_set:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //设置
                    startActivity(SetActivity.class);
                }
                break;
            case R.id.re_code:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //邀请码
                    startActivity(InvitationCodeActivity.class);
                }
                break;
            case R.id.ll_car:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //我的车辆
                    if (bussDataBean != null && bussDataBean.getMembertype() == 0) {
                        // Member type 0 opens the car list; any other type, or no profile yet,
                        // opens the car editor, prefilled with the profile's licence when a
                        // profile is present.
                        startActivity(MyCarActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        if (bussDataBean != null) {
                            bundle.putString("license", bussDataBean.getLicense());
                        }
                        startActivity(EditCarActivity.class, bundle);
                    }

                }
                break;
            case R.id.ll_account:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //余额
                    if (!"公司余额状态".equals(tv_balance_tag.getText().toString())) {
                        // When getMyAccountInfo has labelled the balance with the company-state
                        // tag, tapping does nothing; only personal or allotted balances open the
                        // balance screen.
                        startActivity(AccountBalanceActivity.class);
                    }
                }
                break;
            case R.id.ll_my_person:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //我的认证
                    startActivity(MCertificationActivity.class);
                }
                break;
            case R.id.ll_card:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //车主卡
                    startActivity(CardHolderActivity.class);
                }
                break;
            case R.id.ll_red:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //我的红包
                    startActivity(MyRedEnvelopeActivity.class);
                }
                break;
            case R.id.ll_my_recharge:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //余额充值记录
                    startActivity(MyChargeListActivity.class);
                }
                break;
            case R.id.ll_coupon:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //我的优惠券
                    startActivity(MyCouponActivity.class);
                }
                break;
            case R.id.ll_my_order:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //我的订单
                    startActivity(MyOrderListActivity.class);
                }
                break;
            case R.id.ll_invoice:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //我的开票记录
                    startActivity(MyInvoiceActivity.class);
                }
                break;
            case R.id.ll_eva:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //我的评论
                    startActivity(MyEvaListActivity.class);
                }
                break;
            // The fragment is itself registered on the bus, so the MsgEvent with from=1 posted
            // here also reaches onRefershEvent and hides the unread dot before the message screen
            // opens.
            case R.id.iv_home_msg:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //消息
                    EventBus.getDefault().post(new MsgEvent(1));
                    startActivity(MessageActivity.class);
                }
                break;
            case R.id.iv_certified_member:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                } else {
                    //会员认证中心
                    startActivity(MemberLevelActivity.class);
                }
                break;
            case R.id.iv_home_customer:
                // Open to everyone, logged in or not; the call is placed only after the user
                // confirms, through onConfirmDialogButtonClick.
                ExitDialog dialog = new ExitDialog(getActivity(), "确定拨打电话: 010-55501234 吗");
                dialog.showDialog(this);
                break;
            // Not gated on login; the dialog gets the cached phone, company name and code plus
            // this fragment as listener, and a confirmation comes back through
            // onUnbindConfirmDialogButtonClick, which reloads the profile.
            case R.id.re_unbind0:
                //解绑平台
                UnbindPlateDialog dialog1 = new UnbindPlateDialog(getActivity(), memberPhone, bussDataBean.getLogistics().name, code, 8);
                dialog1.showDialog(this);
                break;
            // Only acts while logged out; a tap while logged in falls through to break.
            case R.id.re_nologin:
                if (!AppUserData.getInstance().getIsLogin()) {
                    //登录
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the header from the login flag and bussDataBean alone; balance, coin and coupon
     * figures for a logged-in user are left to getMyAccountInfo, and the only request it starts is
     * getMemberLevelCurr.
     */
    private void initUserInfo() {
        if (AppUserData.getInstance().getIsLogin()) {
            re_login1.setVisibility(View.VISIBLE);
            iv_nologin.setVisibility(View.GONE);
            // Logged in but no profile yet: only the layouts switch and the text views keep
            // whatever they showed before.
            if (bussDataBean != null) {
                // Display name falls back from profile name to phone to WeChat nickname, and is
                // blanked when none is set.
                if (!TextUtils.isEmpty(bussDataBean.getName())) {
                    tv_name.setText(bussDataBean.getName());
                } else if (!TextUtils.isEmpty(bussDataBean.getPhone())) {
                    tv_name.setText(bussDataBean.getPhone());
                } else if (bussDataBean.getWeChatInfo() != null && !TextUtils.isEmpty(bussDataBean.getWeChatInfo().getNickname())) {
                    tv_name.setText(bussDataBean.getWeChatInfo().getNickname());
                } else {
                    tv_name.setText("");
                }

                memberPhone = bussDataBean.getPhone();
                // Only an 11-character phone is masked: the first 3 and last 4 characters stay and
                // digits in positions 3 to 6 become '*', so 12345678901 shows as 123****8901; any
                // other length shows nothing.
                if (!TextUtils.isEmpty(bussDataBean.getPhone()) && bussDataBean.getPhone().length() == 11) {
                    String start = bussDataBean.getPhone().substring(0, 3);
                    String end = bussDataBean.getPhone().substring(bussDataBean.getPhone().length() - 4);
                    String middle = bussDataBean.getPhone().substring(3, 7).replaceAll("\\d", "*");
                    tv_nologin.setText(start + middle + end);
                } else {
                    tv_nologin.setText("");
                }
                // The company row and icon appear only when the profile has logistics data, whose
                // code and name are kept for the unbind dialog.
                if (bussDataBean.getLogistics() != null) {
                    tv_company.setText(bussDataBean.getLogistics().name);
                    code = bussDataBean.getLogistics().code;
                    company = bussDataBean.getLogistics().name;
                    iv_company.setVisibility(View.VISIBLE);
                    re_login2.setVisibility(View.VISIBLE);
                } else {
                    tv_company.setText("");
                    iv_company.setVisibility(View.GONE);
                    re_login2.setVisibility(View.GONE);
                }
                // Runs on every redraw that has a profile, so each onResume and each successful
                // profile load fetches the level icon again.
                getMemberLevelCurr();
                //头像
                if (bussDataBean.getWeChatInfo() != null && !TextUtils.isEmpty(bussDataBean.getWeChatInfo().getHeadimgurl())) {
                    // The avatar is replaced only when a WeChat head image URL exists; otherwise
                    // the previous image stays.
                    GlideManager.loadAvatarUrl(bussDataBean.getWeChatInfo().getHeadimgurl(), ivHeadImage);
                }
            }
        } else {
            // Logged-out state resets the figures to 0 and restores the default head image, so no
            // earlier user's data stays on screen.
            iv_nologin.setVisibility(View.VISIBLE);
            ivHeadImage.setImageResource(R.mipmap.headimg);
            tv_balance.setText("0");
            tv_coupon.setText("0");
            tv_jb.setText("0");
            tv_nologin.setText("登录/注册");
            re_login1.setVisibility(View.GONE);
            re_login2.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the profile, then in order stores it in the field, caches it as JSON under the key
     * onResume reads, redraws, and only then requests account figures, because getMyAccountInfo
     * chooses the balance display from this fresh profile.
     */
    private void getUserInfo() {
        ((LoginDao) createRequestData).getUserInfo(getActivity(), new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean userBean) {
                LogUtils.e("jsh", "userBean:" + userBean);
                bussDataBean = userBean;
                SharedPreferencesUtil.writeString("userData", gson.toJson(bussDataBean));
                //刷新数据
                initUserInfo();
                //余额
                getMyAccountInfo();
            }

            @Override
            public void onError(ApiException e) {
                // Errors show a toast only when they carry a message; onFail leaves the screen as
                // it is.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });
    }

    //金币余额优惠券
    private void getMyAccountInfo() {
        ((LoginDao) createRequestData).getMyAccountInfo(getActivity(), new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean bean) {
                // Coin and coupon counts come from this response, but the balance choice reads
                // company fields from bussDataBean, which getUserInfo has just refreshed before
                // calling here.
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getCoin())) {
                        tv_jb.setText("" + bean.getCoin());
                    } else {
                        tv_jb.setText("0");
                    }
                    tv_coupon.setText("" + bean.getTicketCount());
                    // usePrivateAct 0 on the member's company selects the company display; a
                    // missing profile, missing company or any other value shows the personal
                    // balance from this response.
                    if (bussDataBean != null && bussDataBean.getMemberCompany() != null && bussDataBean.getMemberCompany().usePrivateAct == 0) {
                        // An allotFlg of "0" with a non-empty profile balance shows that allotted
                        // amount under the allotted-amount tag; otherwise the company's state is
                        // shown instead.
                        if (bussDataBean.getLogistics() != null && !TextUtils.isEmpty(bussDataBean.getLogistics().allotFlg) && "0".equals(bussDataBean.getLogistics().allotFlg) && !TextUtils.isEmpty(bussDataBean.getAccountBalance())) {
                            tv_balance.setText(bussDataBean.getAccountBalance());
                            tv_balance_tag.setText("公司分配金额");
                        } else {
                            // lstate 0, 1 and 2 each map to a state word; any other value leaves
                            // the old balance text, while the tag still switches to the
                            // company-state text that onViewClicked checks.
                            if (bussDataBean.getLogistics() != null && bussDataBean.getLogistics().lstate == 0) {
                                tv_balance.setText("正常");
                            } else if (bussDataBean.getLogistics() != null && bussDataBean.getLogistics().lstate == 1) {
                                tv_balance.setText("余额不足");
                            } else if (bussDataBean.getLogistics() != null && bussDataBean.getLogistics().lstate == 2) {
                                tv_balance.setText("暂停");
                            }
                            tv_balance_tag.setText("公司余额状态");
                        }

                    } else {
                        // Personal balance from this response; an empty value shows 0.
                        if (!TextUtils.isEmpty(bean.getAccountBalance())) {
                            tv_balance.setText("" + bean.getAccountBalance());
                        } else {
                            tv_balance.setText("0");
                        }
                        tv_balance_tag.setText("余额");
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
            }
        });
    }

    //获取当前用户会员等级
    private void getMemberLevelCurr() {
        ((LoginDao) createRequestData).getMemberLevelCurr(getActivity(), new RxNetCallback<MemberLevelBean>() {
            @Override
            public void onSuccess(MemberLevelBean bean) {
                // A null response or no current level leaves the previous icon in place.
                if (bean != null && bean.currMemberLevel != null) {
                    GlideManager.loadAvatarUrl(bean.currMemberLevel.levelIcon, iv_certified_member);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
            }
        });
    }

    /**
     * The isRegistered check avoids EventBus throwing on a second registration if initData runs
     * again; the banner is configured before its data request so the loader and click listener
     * exist when images arrive.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBannerView();
        getBannerData();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // The casts of createRequestData to LoginDao elsewhere in this class match the type
        // returned here.
        return new LoginDao();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the profile cached by getUserInfo so the header can be drawn at once, before the
        // network reply replaces it.
        String str = SharedPreferencesUtil.readString("userData");
        LogUtils.e("jsh", "str:" + str);
        bussDataBean = gson.fromJson(str, UserBean.BussDataBean.class);
        //先刷新之前的，再去请求数据，刷新
        initUserInfo();
        //请求更新用户信息
        if (AppUserData.getInstance().getIsLogin()) {
            // Logged-out users make no request, so the reset state drawn by initUserInfo stays.
            getUserInfo();
        }

    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads profile and banner only for logged-in users; otherwise
                // the banner loads just once, from initData.
                if (AppUserData.getInstance().getIsLogin()) {
                    //请求更新用户信息
                    getUserInfo();
                    getBannerData();
                }
                // The spinner stops right away rather than on reply, so it never waits for either
                // request.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onConfirmDialogButtonClick(boolean isConfirmed, int requestCode) {
        if (isConfirmed) {
            // ACTION_CALL dials directly and needs CALL_PHONE; without it a permission request
            // with code 202 is made and no call is placed now.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), LoginActivity.PERMISSIONS_STORAGE, 202);
            } else {
                callPhone();
            }
        }
    }

    /**
     * Dials immediately with no dialer confirmation, so the caller needs the CALL_PHONE permission
     * first, as checked in onConfirmDialogButtonClick.
     */
    public void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "010-55501234"));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initData so the bus stops holding this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(MsgEvent msgEvent) {
        LogUtils.e("jsh", "MsgEvent");
        // from 0 shows the unread dot; any other value, such as the 1 posted when the message
        // screen is opened, hides it.
        if (msgEvent.from == 0) {
            view_msg.setVisibility(View.VISIBLE);
        } else {
            view_msg.setVisibility(View.GONE);
        }

    }

    /**
     * Advert requests go through their own SiteDao rather than createRequestData.
     */
    private SiteDao adertDao = new SiteDao();
    /**
     * Advert links, parallel to bannerEntities and the image list; they are also given to the
     * banner as titles.
     */
    private List<String> imgUrlList = new ArrayList<>();

    private void getBannerData() {
        String type = "2";
        adertDao.getAdvertList(getActivity(), type, new RxNetCallback<List<AdertEntity>>() {
            @Override
            public void onSuccess(List<AdertEntity> bannerEntitys) {
                LogUtils.e("jsh", "bannerEntitys:" + (bannerEntitys == null ? 0 : bannerEntitys.size()));
                // A null or empty list, onFail and onError all hide the banner, and in each of
                // those cases bannerEntities keeps its previous contents.
                if (bannerEntitys != null && bannerEntitys.size() > 0) {
                    // imgUrlList is cleared and refilled while images and entities go into fresh
                    // lists, so all three share one order and position n means the same advert in
                    // each.
                    imgUrlList.clear();
                    List<String> imgList = new ArrayList<>();
                    bannerEntities = new ArrayList<>();
                    for (AdertEntity entity : bannerEntitys) {
                        imgUrlList.add(entity.advertlink);
                        bannerEntities.add(entity);
                        imgList.add(entity.img);
                    }
                    //设置图片集合
                    viewBanner.setImages(imgList);
                    //设置图片标题
                    viewBanner.setBannerTitles(imgUrlList);
                    // start() comes after both lists are set so the banner builds its pages from
                    // this data.
                    viewBanner.start();
                    viewBanner.setVisibility(View.VISIBLE);
                } else {
                    viewBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                viewBanner.setVisibility(View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                viewBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Banner image loader: each path is an advert image string from getBannerData; a null path
     * leaves the view untouched, and the other arguments are passed to GlideManager unchanged.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path != null) {
                LogUtils.e("jsh", "paht:" + path);
                GlideManager.loadUrl(path.toString(), imageView, 8, true, 0, 0);
            }
        }
    }

    /**
     * Sets the banner's display and autoplay, one page every 3000 ms, and installs the loader and
     * click handling; initData runs it before getBannerData, so the loader is in place when
     * start() is first called.
     */
    private void initBannerView() {
        viewBanner.setBannerStyle(4);
        viewBanner.setBannerAnimation(Transformer.Default);
        viewBanner.isAutoPlay(true);
        viewBanner.setDelayTime(3000);
        viewBanner.setIndicatorGravity(6);

        viewBanner.setImageLoader(new GlideImageLoader());
        viewBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Links are a fully qualified class name, optionally followed by "#" and extras.
                // For example, "com.galnevex.mjsj.activity.mine.SignInActivity#a=1&b=2" opens
                // SignInActivity with string extras a="1" and b="2". Only links containing
                // "com.galnevex" are handled; any other click does nothing.
                if (bannerEntities != null && bannerEntities.size() > 0) {
                    // position indexes bannerEntities, which has the same order as the images
                    // handed to the banner.
                    String url = bannerEntities.get(position).advertlink;
                    LogUtils.e("jsh", "advertlink:" + url);
                    // Link format: class name, optionally followed by "#key=value&key=value" extras
                    if (!TextUtils.isEmpty(url) && url.contains("com.galnevex")) {
                        try {
                            Intent intent;
                            if (url.contains("#")) {
                                // The last '#' splits class from extras, and whitespace is removed
                                // from the class part only, so 'x.Foo #a=1' resolves class x.Foo
                                // while extra values keep any spaces.
                                String action = url.substring(0, url.lastIndexOf("#"));
                                if (!TextUtils.isEmpty(action)) {
                                    action = action.replaceAll("\\s+", "");
                                }
                                LogUtils.e("jsh", "action:" + action);
                                // A name that does not resolve throws ClassNotFoundException,
                                // caught below, so the click then opens nothing.
                                Class<?> cls = Class.forName(action);
                                intent = new Intent(getActivity(), cls);
                                Bundle bundle = new Bundle();
                                String actionName;
                                String actionValue;
                                String value = url.substring(url.lastIndexOf("#") + 1, url.length());
                                // With '&', each piece holding '=' becomes one string extra and
                                // pieces without '=' are skipped; without '&', a single
                                // 'key=value' is used, and text with neither adds no extras.
                                if (!TextUtils.isEmpty(value) && value.contains("&")) {
                                    String[] valValue = value.split("&");
                                    if (valValue != null && valValue.length > 0) {
                                        for (String s : valValue) {
                                            if (s.contains("=")) {
                                                // The split is at the last '=', so 'a=b=c' gives key
                                                // 'a=b' and value 'c'; a repeated key overwrites the
                                                // earlier value in the bundle.
                                                actionName = s.substring(0, s.lastIndexOf("="));
                                                actionValue = s.substring(s.lastIndexOf("=") + 1, s.length());
                                                LogUtils.e("jsh", "actionName:" + actionName);
                                                LogUtils.e("jsh", "actionValue:" + actionValue);
                                                bundle.putString(actionName, actionValue);
                                                // putExtras runs once per pair with the growing
                                                // bundle, so after the last call the intent carries
                                                // every pair.
                                                intent.putExtras(bundle);
                                            }
                                        }
                                    }

                                } else if (!TextUtils.isEmpty(value) && value.contains("=")) {
                                    actionName = value.substring(0, value.lastIndexOf("="));
                                    actionValue = value.substring(value.lastIndexOf("=") + 1, value.length());
                                    LogUtils.e("jsh", "actionName:" + actionName);
                                    LogUtils.e("jsh", "actionValue:" + actionValue);
                                    bundle.putString(actionName, actionValue);
                                    intent.putExtras(bundle);
                                }
                            } else {
                                if (!TextUtils.isEmpty(url)) {
                                    url = url.replaceAll("\\s+", "");
                                }
                                // With no '#', the whole link, whitespace removed, is the class
                                // name and the activity opens with no extras.
                                Class<?> cls = Class.forName(url);
                                intent = new Intent(getActivity(), cls);
                            }
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onUnbindConfirmDialogButtonClick(boolean isConfirmed, int requestCode) {
        // A confirmed unbind reloads the profile when logged in, so the company row and balance
        // redraw from the freshly fetched profile.
        if (isConfirmed) {
            if (AppUserData.getInstance().getIsLogin()) {
                //请求更新用户信息
                getUserInfo();
            }
        }
    }
}
