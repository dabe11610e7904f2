/*
 * Builds a home screen: a tab strip over a ViewPager of child pages, an auto-playing advert
 * banner, a row of shortcut buttons and an unread-message dot driven by MsgEvent posts. initData
 * wires the pager and banner, fetches adverts, and fetches the province list only while the
 * "provinceCity" preference is empty, caching it there as JSON so later starts skip that request.
 * Banner taps parse the advert link to choose an order screen, a site detail screen or a web view.
 * The phone button goes through ExitDialog, whose confirm callback checks the call permission
 * before callPhone dials. EventBus registration lasts from initData to onDestroy.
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
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.galnevex.mjsj.activity.site.ConfirmOrderActivity;
import com.galnevex.mjsj.activity.site.HotSiteActivity;
import com.galnevex.mjsj.activity.site.MallActivity;
import com.galnevex.mjsj.activity.site.MessageActivity;
import com.galnevex.mjsj.activity.site.PlanActivity;
import com.galnevex.mjsj.activity.site.ReportingSiteActivity;
import com.galnevex.mjsj.activity.site.SiteDetailActivity;
import com.galnevex.mjsj.adapter.MyHomePagerAdapter;
import com.galnevex.mjsj.bean.entity.AdertEntity;
import com.galnevex.mjsj.bean.entity.ProvinceEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.MsgEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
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

/**
 * Implements the dialog listener so this fragment can be passed to ExitDialog.showDialog and
 * receive its confirm or cancel result.
 */
public class FragmentTest extends RvBaseFragment implements ExitDialog.DialogButtonClickListener{
    @BindView(R.id.view_msg)
    View view_msg;

    @BindView(R.id.banner)
    Banner viewBanner;
    @BindView(R.id.segmentTabLayout)
    SlidingTabLayout segmentTabLayout;
    @BindView(R.id.viePagerIndex)
    ViewPager viePager;
    /**
     * The same array feeds both the pager adapter and the tab strip, so the tab count always
     * matches the page count.
     */
    private String[] titleString;

    private SiteDao adertDao = new SiteDao();
    /**
     * Holds each advert's link, which the banner shows as its titles; index i lines up with
     * bannerEntities and with the image list built in getBannerData.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Stays null until the first non-empty advert response, and the banner click handler does
     * nothing while it is null.
     */
    List<AdertEntity> bannerEntities;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleString = getResources().getStringArray(R.array.home_tab_title);
        MyHomePagerAdapter pagerAdapter = new MyHomePagerAdapter(titleString, getChildFragmentManager());
        viePager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        viePager.setOffscreenPageLimit(2);
        // The tab strip is attached after the adapter is set, so the pager it reads already has
        // its pages.
        segmentTabLayout.setViewPager(viePager, titleString);

        // Must run before getBannerData so the image loader and click listener are in place before
        // any images are set and playback starts.
        initBannerView();//初始化播放图
        getBannerData();


        // An empty cached value means the province list was never saved, so it is requested; any
        // saved value skips the network call.
        String json = SharedPreferencesUtil.readString("provinceCity");
        if (TextUtils.isEmpty(json)) {
            getStationAreaList();
        }
    }

    /*广告获取*/
    private void getBannerData() {
        adertDao.getAdvertList(getActivity(), new RxNetCallback<List<AdertEntity>>() {
            @Override
            public void onSuccess(List<AdertEntity> bannerEntitys) {

                LogUtils.e("jsh", "bannerEntitys:" + (bannerEntitys == null ? 0 : bannerEntitys.size()));

                // A null or empty response leaves the banner unchanged.
                if(bannerEntitys != null && bannerEntitys.size() >0){

                    // Cleared on each successful load so repeated loads do not pile up titles,
                    // while the image and entity lists are built fresh below.
                    imgUrlList.clear();

                    List<String> urls = new ArrayList<>();

                    bannerEntities = new ArrayList<>();

                    // A single loop fills all three lists, which keeps their indexes aligned; the
                    // click handler depends on banner position i meaning advert i.
                    for (AdertEntity adertEntity : bannerEntitys) {

                        imgUrlList.add(adertEntity.advertlink);
                        bannerEntities.add(adertEntity);
                        urls.add(adertEntity.img);
                    }

                    viewBanner.setImages(urls);
                    viewBanner.setBannerTitles(imgUrlList);
                    // Starts only after images and titles are set, so the first slide shows loaded
                    // data.
                    viewBanner.start();

                }

            }

            // Errors and failures are ignored, leaving the banner with no images.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returns null because this fragment sends its requests through its own SiteDao field.
        return null;
    }

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_test;
    }

    @OnClick({R.id.etsearch, R.id.iv_home_msg, R.id.ll_search_site, R.id.ll_site_require, R.id.ll_site_lm, R.id.ll_site_mall,R.id.iv_home_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etsearch:
                //搜索
                startActivity(HotSiteActivity.class);
                break;
            case R.id.iv_home_msg:

                view_msg.setVisibility(View.GONE);

                //消息通知
                startActivity(MessageActivity.class);
                break;
            case R.id.ll_search_site:

                //找站换气
                Bundle bundle = new Bundle();

                // Location values are read from ActivityFragment's static fields at the moment of
                // the click.
                bundle.putDouble("latitude", ActivityFragment.latitude);
                bundle.putDouble("longitude", ActivityFragment.longitude);
                bundle.putString("poiName", ActivityFragment.poiName);

                startActivity(PlanActivity.class,bundle);
                break;
            case R.id.ll_site_require:

                //需要换气
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                } else {
                    startActivity(ReportingSiteActivity.class);

                }

                break;
            case R.id.ll_site_lm:
                ///联盟加盟
                Bundle bundle1 = new Bundle();
                // The web view receives source 1 and the title text to show.
                bundle1.putInt("fromSource", 1);
                bundle1.putString("title", "合作专区");
                startActivity(GXWebViewActivity.class, bundle1);
                break;
            case R.id.ll_site_mall:
                //加气商城
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                } else {
                    startActivity(MallActivity.class);
                }
                break;
            case R.id.iv_home_customer:
                 // Passing this makes the dialog report its result to onConfirmDialogButtonClick.
                 new ExitDialog(getActivity(),"确定拨打电话: 0000-00000000 吗").showDialog(this);
                 break;

        }
    }


    /*获取省市区数据*/
    private void getStationAreaList() {

        adertDao.getStationAreaList(getActivity(), false, new RxNetCallback<List<ProvinceEntity>>() {
            @Override
            public void onSuccess(List<ProvinceEntity> provinceEntities) {

                // Only a non-empty list is cached; an empty or failed response leaves the
                // preference empty, so the next initData asks again.
                if (provinceEntities != null && provinceEntities.size() > 0) {

                    SharedPreferencesUtil.writeString("provinceCity", new Gson().toJson(provinceEntities));

                }


            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });

    }

    private void initBannerView() {
        viewBanner.setBannerStyle(4);
        viewBanner.setBannerAnimation(Transformer.Default);
        viewBanner.isAutoPlay(true);
        // Each slide stays 5000 ms before auto-play moves on.
        viewBanner.setDelayTime(5000);
        viewBanner.setIndicatorGravity(6);


        //设置图片加载器
        viewBanner.setImageLoader(new GlideImageLoader());
        viewBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Taps before adverts have loaded do nothing.
                if(bannerEntities != null && bannerEntities.size() >0){

                    String url = bannerEntities.get(position).advertlink;
                    LogUtils.e("jsh","advertlink:"+url);

                    // Only links containing the host marker are routed; any other link is ignored
                    // and opens nothing.
                    if(url.contains("app-host.example")){
                        String tmp1 =url.substring(url.indexOf("app-host.example") +"app-host.example".length() , url.lastIndexOf("?") < 0 ? url.length() : url.lastIndexOf("?"));

                        String action = "";
                        if(url.contains("action")){
                            // The +1 skips the "=". The value runs up to the next "&" or the end, so
                            // in the example above action is "stationwx".
                            int actionStart = url.lastIndexOf("action") +"action".length() +1;
                            int actionEnd = url.indexOf("&", actionStart);
                            action = url.substring(actionStart, actionEnd < 0 ? url.length() : actionEnd);
                        }
                        String identifier="";

                        if(url.contains("identifier")){
                            // Takes everything after the last "=" in the whole link, which for the
                            // example above is "12".
                            identifier = url.substring(url.lastIndexOf("=")+1,url.length());
                        }

                        // The order screen needs both the service path and the matching action,
                        // while the detail screen is chosen by path alone; any other path falls
                        // through to the web view.
                        if("/wx/station/service".equals(tmp1) && "stationwx".equals(action)){
                            //跳转到下单

                            Bundle bundle = new Bundle();
                            bundle.putString("identifier",identifier);

                            startActivity(ConfirmOrderActivity.class,bundle);

                        }else if("/wx/station/stationdetail".equals(tmp1)) {
                            //跳转到详情

                            Bundle bundle = new Bundle();
                            bundle.putString("identifier",identifier);

                            startActivity(SiteDetailActivity.class,bundle);
                        }else{
                            //公共的WEBVIEW
                            Bundle bundle2 = new Bundle();
                            // The fallback web view gets the advert's name as its title, its id as
                            // text and its full link, with isUrl set to true.
                            bundle2.putString("title", bannerEntities.get(position).advertname);
                            bundle2.putString("id", bannerEntities.get(position).id+"");

                            bundle2.putString("mUrl", bannerEntities.get(position).advertlink);
                            bundle2.putBoolean("isUrl",true);
                            startActivity(GXWebViewActivity.class, bundle2);
                        }
                        LogUtils.e("jsh","url:"+tmp1);
                        LogUtils.e("jsh","action:"+action);
                        LogUtils.e("jsh","identifier:"+identifier);
                    }
                }

            }
        });

    }

    /**
     * The banner calls displayImage once per image with the img value as path; a null path leaves
     * the ImageView untouched, and the banner mipmap serves as both placeholder and error image.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            if (path != null) {
                LogUtils.e("jsh", "paht:" + path);
                GlideManager.loadUrl(path.toString(), imageView, R.mipmap.banner, R.mipmap.banner);
            }
        }
    }

    //  拨打电话监听
    @Override
    public void onConfirmDialogButtonClick(boolean confirmed, int requestCode) {
        // A cancelled dialog does nothing.
        if (confirmed) {
            //拨打电话
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, only the permission request is made here and no
                // call is placed on this path.
                ActivityCompat.requestPermissions(getActivity(), LoginActivity.PERMISSIONS_STORAGE,
                        203);
            } else {
                //有权限，直接拨打电话
                callPhone();
            }

        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the confirm
     * path checks CALL_PHONE first.
     */
    public void callPhone() {
        Intent intent = new Intent();
        //设置拨打电话的动作
        intent.setAction(Intent.ACTION_CALL);

        Uri date = Uri.parse("tel:" + "0000-00000000");
        intent.setData(date);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(MsgEvent event) {

        LogUtils.e("jsh", "MsgEvent");
        // A source of 0 shows the unread dot and any other value hides it; tapping the message
        // icon also hides it.
        if(event.from == 0){
            view_msg.setVisibility(View.VISIBLE);
        }else{
            view_msg.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in initData, so no events reach a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
