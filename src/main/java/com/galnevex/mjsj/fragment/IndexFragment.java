/*
 * Home screen fragment. initData registers the fragment with EventBus and links two tab strips to
 * two ViewPagers that share one title array. It then sets up the banner and requests the advert
 * list. It fetches the province/city list only when none is cached in shared preferences, and it
 * asks for version info that can hide the site map entry. The advert results fill bannerEntities
 * and imgUrlList, which the banner click listener reads by position to open an in-app screen, a
 * class named in the link, or a web view. The fixed buttons all go through onViewClicked, MsgEvent
 * posts toggle the unread marker, and onDestroy unregisters from the bus.
 */
package com.galnevex.mjsj.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.mine.GXWebViewActivity;
import com.galnevex.mjsj.activity.mine.SignInActivity;
import com.galnevex.mjsj.activity.site.ConfirmOrderActivity;
import com.galnevex.mjsj.activity.site.HotSiteActivity;
import com.galnevex.mjsj.activity.site.MallNewActivity;
import com.galnevex.mjsj.activity.site.MessageActivity;
import com.galnevex.mjsj.activity.site.PlanActivity;
import com.galnevex.mjsj.activity.site.ReportingSiteActivity;
import com.galnevex.mjsj.activity.site.SiteDetailActivity;
import com.galnevex.mjsj.adapter.MyHomePagerAdapter;
import com.galnevex.mjsj.bean.entity.AdertEntity;
import com.galnevex.mjsj.bean.entity.ProvinceEntity;
import com.galnevex.mjsj.bean.entity.UpdateEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.MsgEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.utils.AppUserData;
import com.galnevex.mjsj.utils.GlideManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
首页
 */
public class IndexFragment extends RvBaseFragment implements ExitDialog.DialogButtonClickListener {
    /**
     * One SiteDao serves both the advert request and the station area request.
     */
    private SiteDao adertDao = new SiteDao();
    @BindView(R.id.banner)
    Banner viewBanner;
    @BindView(R.id.segmentTabLayout)
    SlidingTabLayout segmentTabLayout;
    @BindView(R.id.viePagerIndex)
    ViewPager viePager;
    @BindView(R.id.segmentTabLayout1)
    SlidingTabLayout segmentTabLayout1;
    @BindView(R.id.viePagerIndex1)
    ViewPager viePager1;

    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.noBanner)
    LinearLayout noBanner;
    /**
     * Tab titles read from R.array.home_tab_title; both strips and both pagers use this same
     * array, so each shows one tab per entry.
     */
    private String[] titleString;
    /**
     * Advert links in banner order, handed to the banner as its titles; cleared and refilled on
     * each non-empty advert response.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Advert entities index-aligned with the banner pages; null until the first non-empty
     * response, which the click listener checks before reading by position.
     */
    List<AdertEntity> bannerEntities;
    @Override
    public int setLayoutResID() {
        return R.layout.fragment_index;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, so the check keeps a repeated initData
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        titleString = getResources().getStringArray(R.array.home_tab_title);
        // Each ViewPager gets its own adapter instance, both built on the child fragment manager
        // so the page fragments belong to this fragment.
        MyHomePagerAdapter mAdapter = new MyHomePagerAdapter(titleString, getChildFragmentManager());
        MyHomePagerAdapter mAdapter1 = new MyHomePagerAdapter(titleString, getChildFragmentManager());
        viePager.setAdapter(mAdapter);
        // Keeps two pages on either side of the current one alive, so switching to a nearby tab
        // does not rebuild it.
        viePager.setOffscreenPageLimit(2);
        viePager1.setAdapter(mAdapter1);
        viePager1.setOffscreenPageLimit(2);
        segmentTabLayout.setViewPager(viePager, titleString);
        segmentTabLayout1.setViewPager(viePager1, titleString);
        // The banner must have its loader and click listener before getBannerData's success path
        // calls start().
        initBannerView();
        getBannerData();

        // The area list is fetched only while nothing is cached; because it is stored only when
        // non-empty, an empty or failed response leads to another fetch on the next initData.
        if (TextUtils.isEmpty(SharedPreferencesUtil.readString("provinceCity"))) {
            getStationAreaList();
        }
        update();

    }

    /**
     * 获取广告
     */
    private void getBannerData() {
        adertDao.getAdvertList(getActivity(), "1", new RxNetCallback<List<AdertEntity>>() {
            @Override
            public void onSuccess(List<AdertEntity> bannerEntitys) {
                LogUtils.e("dev", "bannerEntitys:" + (bannerEntitys == null ? 0 : bannerEntitys.size()));
                // Images, link titles and entities are filled in one loop, so index i of each
                // refers to the same advert; with three adverts, a click on page 1 reads
                // bannerEntities.get(1).
                if (bannerEntitys != null && bannerEntitys.size() > 0) {
                    imgUrlList.clear();
                    List<String> imgList = new ArrayList<>();
                    bannerEntities = new ArrayList<>();
                    for (AdertEntity bannerEntity : bannerEntitys) {
                        imgUrlList.add(bannerEntity.advertlink);
                        bannerEntities.add(bannerEntity);
                        imgList.add(bannerEntity.img);
                    }
                    // Both lists are set before start() so the banner builds its pages from the
                    // new data.
                    viewBanner.setImages(imgList);
                    viewBanner.setBannerTitles(imgUrlList);
                    viewBanner.start();
                    noBanner.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty list shows the placeholder and hides the coordinator layout
                    // holding the tabs and pagers.
                    noBanner.setVisibility(View.VISIBLE);
                    coordinatorLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String code, String msg) {
                LogUtils.e("dev", "failMsg");
                // On failure only the placeholder is made visible; the coordinator layout keeps
                // whatever visibility it had.
                noBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e("dev", "onError");
                noBanner.setVisibility(View.VISIBLE);
            }
        });
    }

    /*
      自定义的图片加载器
       */
    class GlideImageLoader extends ImageLoader {

        /**
         * Receives each entry of imgList; a null entry leaves the ImageView as it is, otherwise
         * Glide loads it with R.mipmap.banner passed for both drawable arguments.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path != null) {
                LogUtils.e("dev", "paht:" + path);
                GlideManager.loadUrl(path.toString(), imageView, 8, true, R.mipmap.banner, R.mipmap.banner);
            }

        }
    }

    @Override
    public void initListener() {
    }

    /**
     * Returns null, so no base request object is supplied for this fragment.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }


    /**
     * One handler for seven ids; the site request and mall entries need a login and send the user
     * to LoginActivity instead, returning before the target screen.
     */
    @OnClick({R.id.ll_search_site, R.id.ll_site_require, R.id.ll_site_lm, R.id.ll_site_mall, R.id.iv_home_customer, R.id.iv_home_msg,R.id.etsearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_site:
                Bundle bundle = new Bundle();
                // Coordinates and POI name are read from ActivityFragment's static fields at click
                // time, so whatever values they hold then are passed on.
                bundle.putDouble("latitude", ActivityFragment.latitude);
                bundle.putDouble("longitude", ActivityFragment.longitude);
                bundle.putString("poiName", ActivityFragment.poiName);
                startActivity(PlanActivity.class, bundle);
                break;
            case R.id.ll_site_require:
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(ReportingSiteActivity.class);
                break;
            case R.id.ll_site_lm://合作专区
                Bundle bundle1 = new Bundle();
                // The web view is told its source is 1 and given a fixed title instead of a URL.
                bundle1.putInt("fromSource",1);
                bundle1.putString("title","合作专区");
                startActivity(GXWebViewActivity.class,bundle1);
                break;
            case R.id.ll_site_mall://商城
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MallNewActivity.class);
                break;
            case R.id.iv_home_customer://电话
                // The dialog does not dial; its confirm result returns through
                // onConfirmDialogButtonClick because this fragment is passed as the listener.
                ExitDialog dialog = new ExitDialog(getActivity(), "确定拨打电话: 000-00000000 吗");
                dialog.showDialog(this);
                break;
            case R.id.iv_home_msg://消息
                // This fragment is registered, so onRefershEvent receives MsgEvent(1) and hides
                // the unread marker before the message screen opens.
                EventBus.getDefault().post(new MsgEvent(1));
                startActivity(MessageActivity.class);
                break;
            case R.id.etsearch://搜索
                startActivity(HotSiteActivity.class);
                break;
        }
    }

    /**
     * 获取站点区域
     */
    private void getStationAreaList() {
        adertDao.getStationAreaList(getActivity(), false, new RxNetCallback<List<ProvinceEntity>>() {
            @Override
            public void onSuccess(List<ProvinceEntity> provinceEntityList) {
                if (provinceEntityList != null && provinceEntityList.size() > 0) {
                    // Stored as Gson JSON under "provinceCity", the same key initData checks;
                    // error and fail callbacks are empty, so nothing is cached and the next
                    // initData retries.
                    SharedPreferencesUtil.writeString("provinceCity", new Gson().toJson(provinceEntityList));
                }
            }

            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * 初始化banner
     */
    private void initBannerView() {
        //设置banner样式
        viewBanner.setBannerStyle(4);
        //设置banner动画效果
        viewBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        viewBanner.isAutoPlay(true);
        //设置轮播时间
        viewBanner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        viewBanner.setIndicatorGravity(6);
        // The loader must be set before start(), since the banner asks it to draw each image.
        viewBanner.setImageLoader(new GlideImageLoader());
        viewBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks before any advert data has loaded do nothing.
                if (bannerEntities != null && bannerEntities.size() > 0) {
                    String action = "";
                    String advertlink = bannerEntities.get(position).advertlink;
                    LogUtils.e("dev", "advertlink:" + advertlink);
                    // The three path branches run the same routing. Each takes the URI path, the
                    // "action" query parameter if present, and the text after the last '='. A link
                    // whose path is /wx/station/stationdetail and which ends in identifier=42
                    // opens SiteDetailActivity with identifier "42".
                    if (advertlink.contains("wx/station/service")) {
                        String url = Uri.parse(advertlink).getPath();
                        // action stays "" unless the text "action" appears somewhere in the link.
                        if (advertlink.contains("action")) {
                            action = Uri.parse(advertlink).getQueryParameter("action");
                        }
                        String identifier = "";
                        if (advertlink.contains("identifier")) {
                            // The identifier is taken as everything after the last '=' in the
                            // whole link, so the identifier parameter has to come last in the
                            // query.
                            identifier = advertlink.substring(advertlink.lastIndexOf("=") + 1, advertlink.length());
                        }
                        // The service path needs action "stationwx" and the member path needs
                        // "v2/canadianMange", while the detail path matches on its own; if nothing
                        // matches, no screen opens and only the logs run.
                        if ("/wx/station/service".equals(url) && "stationwx".equals(action)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identifier", identifier);
                            startActivity(ConfirmOrderActivity.class, bundle);
                        } else if ("/wx/station/stationdetail".equals(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identifier", identifier);
                            startActivity(SiteDetailActivity.class, bundle);
                        } else if ("/wx/member/service".equals(url)&&"v2/canadianMange".equals(action)) {
                            Bundle bundle = new Bundle();
                            startActivity(SignInActivity.class, bundle);
                        }
                        LogUtils.e("dev", "url:" + url);
                        LogUtils.e("dev", "action:" + action);
                        LogUtils.e("dev", "identifier:" + identifier);
                    } else if (advertlink.contains("wx/station/stationdetail")) {
                        String url = Uri.parse(advertlink).getPath();
                        if (advertlink.contains("action")) {
                            action = Uri.parse(advertlink).getQueryParameter("action");
                        }
                        String identifier = "";
                        if (advertlink.contains("identifier")) {
                            identifier = advertlink.substring(advertlink.lastIndexOf("=") + 1, advertlink.length());
                        }
                        if ("/wx/station/service".equals(url) && "stationwx".equals(action)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identifier", identifier);
                            startActivity(ConfirmOrderActivity.class, bundle);
                        } else if ("/wx/station/stationdetail".equals(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identifier", identifier);
                            startActivity(SiteDetailActivity.class, bundle);
                        } else if ("/wx/member/service".equals(url)&&"v2/canadianMange".equals(action)) {
                            Bundle bundle = new Bundle();
                            startActivity(SignInActivity.class, bundle);
                        }
                        LogUtils.e("dev", "url:" + url);
                        LogUtils.e("dev", "action:" + action);
                        LogUtils.e("dev", "identifier:" + identifier);
                    } else if (advertlink.contains("wx/member/service")) {
                        String url = Uri.parse(advertlink).getPath();
                        if (advertlink.contains("action")) {
                            action = Uri.parse(advertlink).getQueryParameter("action");
                        }
                        String identifier = "";
                        if (advertlink.contains("identifier")) {
                            identifier = advertlink.substring(advertlink.lastIndexOf("=") + 1, advertlink.length());
                        }
                        if ("/wx/station/service".equals(url) && "stationwx".equals(action)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identifier", identifier);
                            startActivity(ConfirmOrderActivity.class, bundle);
                        } else if ("/wx/station/stationdetail".equals(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("identifier", identifier);
                            startActivity(SiteDetailActivity.class, bundle);
                        }else if ("/wx/member/service".equals(url)&&"v2/canadianMange".equals(action)) {
                            Bundle bundle = new Bundle();
                            startActivity(SignInActivity.class, bundle);
                        }
                        LogUtils.e("dev", "url:" + url);
                        LogUtils.e("dev", "action:" + action);
                        LogUtils.e("dev", "identifier:" + identifier);
                    } else {
                        // Links containing the app package name are treated as class names. The
                        // text before the last '#' is the class, and the text after it is
                        // key=value pairs. For example, SomeActivity#a=1&b=2 starts SomeActivity
                        // with string extras a="1" and b="2".
                        if (!TextUtils.isEmpty(advertlink) && advertlink.contains("com.galnevex")) {
                            Class mActivity = null;
                            try {
                                if (advertlink.contains("#")) {
                                    String  actionName = advertlink.substring(0, advertlink.lastIndexOf("#"));
                                    if (!TextUtils.isEmpty(actionName)) {
                                        // Removes all whitespace so Class.forName receives a
                                        // compact class name.
                                        actionName = actionName.replaceAll("\\s+", "");
                                    }
                                    LogUtils.e("dev", "action:" + actionName);
                                    mActivity = Class.forName(actionName);
                                    Intent i = new Intent(getActivity(), mActivity);
                                    Bundle bundle = new Bundle();
                                    String parma = advertlink.substring(advertlink.lastIndexOf("#") + 1, advertlink.length());
                                    // With '&', each piece is split on its last '=' and pieces
                                    // without '=' are skipped; without '&', the whole tail is
                                    // treated as a single pair.
                                    if (!TextUtils.isEmpty(parma) && parma.contains("&")) {
                                        String[] parmaStrs = parma.split("&");
                                        if (parmaStrs.length > 0) {
                                            for (String key : parmaStrs) {
                                                if (key.contains("=")) {
                                                    String actionName1 = key.substring(0, key.lastIndexOf("="));
                                                    String actionValue1 = key.substring(key.lastIndexOf("=") + 1, key.length());
                                                    LogUtils.e("dev", "actionName:" + actionName1);
                                                    LogUtils.e("dev", "actionValue:" + actionValue1);
                                                    bundle.putString(actionName1, actionValue1);
                                                    // putExtras is called again after each pair, so the
                                                    // intent ends up holding every pair added.
                                                    i.putExtras(bundle);
                                                }

                                            }
                                        }

                                    } else {
                                        if (!TextUtils.isEmpty(parma) && parma.contains("=")) {
                                            String actionName1 = parma.substring(0, parma.lastIndexOf("="));
                                            String actionValue1 = parma.substring(parma.lastIndexOf("=") + 1, parma.length());
                                            LogUtils.e("dev", "actionName:" + actionName1);
                                            LogUtils.e("dev", "actionValue:" + actionValue1);
                                            bundle.putString(actionName1, actionValue1);
                                            i.putExtras(bundle);
                                        }
                                    }
                                    startActivity(i);

                                } else {
                                    // With no '#', the whole link with whitespace removed is the
                                    // class name and no extras are added.
                                    String clsstr = advertlink;
                                    if (!TextUtils.isEmpty(clsstr)) {
                                        clsstr = clsstr.replaceAll("\\s+", "");
                                    }

                                    mActivity = Class.forName(clsstr);
                                    Intent i = new Intent(getActivity(), mActivity);

                                    startActivity(i);
                                }

                            } catch (ClassNotFoundException e) {
                                // An unknown class only prints the stack trace; no screen opens.
                                e.printStackTrace();
                            }

                            // Returning here keeps app-class links from falling through to the web
                            // view below, even when the class lookup failed.
                            return;
                        }
                        // Any other link opens in GXWebViewActivity with the advert's name, id and
                        // link, and isUrl set to true.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bannerEntities.get(position).advertname);
                        bundle.putString("id", "" + bannerEntities.get(position).id);
                        bundle.putString("mUrl", bannerEntities.get(position).advertlink);
                        bundle.putBoolean("isUrl", true);
                        // An empty link, or the literal link "3", opens nothing.
                        if (!TextUtils.isEmpty(bannerEntities.get(position).advertlink) && !"3".equals(bannerEntities.get(position).advertlink)) {
                            startActivity(GXWebViewActivity.class, bundle);
                        }

                    }
                }
            }
        });
    }

    /**
     * Update-related state; of these, update() assigns only verisonName, from the package info.
     */
    private String apkUrl = "";
    private String lastVersion;
    private String updateTitle = "发现新版本";
    private String updateContent = "";
    private String verisonName = "";

    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int dialogId) {
        // Cancelling the dialog does nothing.
        if (isConfirm) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Without CALL_PHONE permission, LoginActivity.PERMISSIONS_STORAGE is requested
                // with code 203 and no call is placed from this path.
                ActivityCompat.requestPermissions(getActivity(), LoginActivity.PERMISSIONS_STORAGE, 203);
            } else {
                callPhone();
            }
        }
    }

    public void callPhone() {
        Intent intent = new Intent();
        // ACTION_CALL dials at once, without the dialer confirmation screen, and needs the
        // CALL_PHONE permission checked above.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "000-00000000");
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Runs on the main thread whatever thread posted the event, so the visibility change is
     * allowed; from == 0 shows the unread marker and any other value hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(MsgEvent msgEvent) {
        LogUtils.e("dev", "MsgEvent");
        if (msgEvent.from == 0) {
            view_msg.setVisibility(View.VISIBLE);
        } else {
            view_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initData, so a fragment that never registered is not
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Site map entry, shown by update() and possibly hidden again by the version response.
     */
    @BindView(R.id.ll_site_map)
    LinearLayout ll_site_map;
    private LoginDao loginDao = new LoginDao();

    /**
     * Reads the installed versionName first and only prints a lookup failure. It then shows the
     * site map entry before the request, so a failed or empty response leaves the entry visible
     * and only a matching channel with status 0 hides it.
     */
    private void update() {
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            verisonName = packageInfo.versionName;
            LogUtils.e("dev", "dd:" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ll_site_map.setVisibility(View.VISIBLE);
        loginDao.getVersion(getActivity(), false, new RxNetCallback<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity mUpdateEntity) {
                if (mUpdateEntity != null) {
                    //小米渠道且状态为0时不显示站点
                    if ("xiaomi".equals(mUpdateEntity.channel) && mUpdateEntity.status == 0) {
                        ll_site_map.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException exception) {

            }
        });
    }
}
