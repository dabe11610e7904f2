/*
 * Runs the mall screen: a pager of MallFragment pages, one per filter type the server returns,
 * plus a search box, a price sort toggle and the coin balance. initData registers with EventBus,
 * resets shared search and sort state, and loads the list. It also starts location once permission
 * is granted, and the first good fix stores coordinates in MallFragment's static fields and
 * reloads. The activity and the fragments talk through MallTypeEvent: this screen posts types 1
 * (search text) and 0 (sort direction), and handles -1 (reload) and -2 (new balance). The balance
 * is also written back into the stored userData JSON.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.mine.CoinDetailActivity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.MallTypeEvent;
import com.galnevex.mjsj.fragment.MallFragment;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.net.mall.request.MallRequest;
import com.galnevex.mjsj.net.mall.response.JbShopReq;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallNewActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {

  @BindView(R.id.tab_layout)
  RecyclerTabLayout tabLayout;

  @BindView(R.id.viewpager)
  ViewPager viePager;
  @BindView(R.id.et_search)
  EditText et_search;
  @BindView(R.id.iv_price)
  ImageView iv_price;
  @BindView(R.id.tv_mscoin)
  TextView tv_mscoin;

  @BindView(R.id.segmentTabLayout)
  SlidingTabLayout segmentTabLayout;

  @BindView(R.id.tv_price_title)
  TextView tv_price_title;

  /**
   * filterTypes and fragments run in parallel: the page at index i uses the filter type at index
   * i, and the adapter reads its titles from that index. The two lists are always rebuilt
   * together.
   */
  private List<JbShopReq.FilterType> filterTypes = new ArrayList<>();

  private IndexFragmentAdapter adapter;
  private String[] titleString;

  private ArrayList<MallFragment> fragments = new ArrayList<>();
  /**
   * Starts at ASC, and each price tap flips it.
   */
  private String orderDirection = "ASC";
  private String orderField;

  private String longitude;
  private String latitude;
  private AMapLocationClient locationClientContinue = null;

  @Override
  public int setLayoutResID() {
    return R.layout.activity_mall_new;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Clears the static search text and the stored sort direction, so a new screen does not
    // inherit an earlier search or sort.
    MallFragment.name = "";
    SharedPreferencesUtil.writeString("orderDirection", "");
    String userData = SharedPreferencesUtil.readString("userData");
    // Later coin updates are written back into this object only when it is non-null.
    bussDataBean = gson.fromJson(userData, UserBean.BussDataBean.class);

    // This first load runs before any location fix, so longitude and latitude are still null in
    // the request. A successful fix triggers a second, full load.
    getCommodityList(false, true);
    // Request code 200 is the value onRequestPermissionsResult checks before it starts location.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      // 没有获得定位权限
      // 没有权限，申请权限。
      ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 200);
    } else {
      startContinueLocation();
    }
  }

  @Override
  public void initListener() {
    et_search.addTextChangedListener(new TextWatcher() {
      private CharSequence temp;
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The static name is set before the event is posted, so fragments that read it see the new
        // text. Every edit posts one type 1 event.
        MallFragment.name = s.toString();
        EventBus.getDefault().post(new MallTypeEvent(1, s.toString()));
      }
    });
  }

  @Override
  public BaseRequestDao onCreateRequestData() {
    return new MallDao();
  }

  public static String[] PERMISSIONS_STORAGE = {
      Manifest.permission.ACCESS_FINE_LOCATION
  };


  /**
   * Returns early when a client already exists, so repeated calls from the dialog or the
   * permission result never create a second one. stopContinueLocation keeps the client, so calls
   * after that also return here.
   */
  public void startContinueLocation() {
    // 启动连续定位
    if (locationClientContinue != null) {
      return;
    }
    try {
      // 声明AMapLocationClient类对象
      // 初始化定位
      locationClientContinue = new AMapLocationClient(getApplicationContext());
      if (locationClientContinue != null) {
        // 设置定位回调监听
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 1 * 60 * 1000 = 60000 ms between fixes. The listener stops the client after its first
        // good fix.
        option.setInterval(1 * 60 * 1000);
        option.setNeedAddress(true);
        locationClientContinue.setLocationOption(option);
        locationClientContinue.setLocationListener(locationContinueListener);
        locationClientContinue.startLocation();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void stopContinueLocation() {
    if (locationClientContinue != null) {
      locationClientContinue.stopLocation();
    }
  }

  AMapLocationListener locationContinueListener = new AMapLocationListener() {
    @Override
    public void onLocationChanged(AMapLocation location) {
      // A non-zero error code marks a failed fix. It is ignored and the client keeps running, so
      // it tries again at the interval.
      if (location.getErrorCode() != 0) {
        return;
      }
      StringBuffer buffer = new StringBuffer();
      longitude = location.getLongitude() + "";
      latitude = location.getLatitude() + "";
      // The coordinates are copied into MallFragment's static fields so every page can use them.
      MallFragment.longitude = longitude;
      MallFragment.latitude = latitude;
      // isInitView is true here, so every page is rebuilt with new fragments now that coordinates
      // are set.
      getCommodityList(false, true);
      LogUtils.e("jsh", "getLongitude:" + location.getLongitude());
      LogUtils.e("jsh", "getLatitude:" + location.getLatitude());
      LogUtils.e("jsh", "getPoiName:" + location.getPoiName());
      // Location stops after the first good fix.
      stopContinueLocation();
    }
  };


  UserBean.BussDataBean bussDataBean = null;
  Gson gson = new Gson();

  @OnClick({ R.id.ll_price, R.id.tv_exchangerecord,R.id.tv_coin,R.id.tv_mscoin})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.tv_mscoin:
      case R.id.tv_coin: {
        Bundle bundle=new Bundle();
        // Passes the balance text exactly as displayed, under the "mscoin" key.
        bundle.putString("mscoin",tv_mscoin.getText().toString());
        startActivity(CoinDetailActivity.class,bundle);
        break;
      }
      case R.id.tv_exchangerecord:
        startActivity(MallExchangeRecordActivity.class);
      break;
      case R.id.ll_price:

        // The toggle goes from ASC to DESC with the mall_price_j icon, and otherwise back to ASC
        // with mall_price_s. The new value is saved and then posted as a type 0 event.
        if (orderDirection.equals("ASC")) {
          orderDirection = "DESC";
          iv_price.setImageResource(R.mipmap.mall_price_j);
        } else {
          orderDirection = "ASC";
          iv_price.setImageResource(R.mipmap.mall_price_s);
        }
        SharedPreferencesUtil.writeString("orderDirection", orderDirection);
        EventBus.getDefault().post(new MallTypeEvent(0,orderDirection));

        break;

    }
  }

  /**
   * The balance is refreshed on every successful reply. isShowHud is passed to MallDao, and
   * isInitView decides whether the filter tabs and pages are rebuilt.
   */
  private void getCommodityList(boolean isShowHud, final boolean isInitView) {
    MallRequest mallRequest = new MallRequest();
    mallRequest.longitude = longitude;
    mallRequest.latitude = latitude;
    ((MallDao) createRequestData).getCommodityList(this, isShowHud, mallRequest, new RxNetCallback<JbShopReq>() {
      @Override
      public void onSuccess(JbShopReq data) {
        LogUtils.e("jsh", new Gson().toJson(data));
        if (data != null) {
          // Keeps the coin in the stored userData in step with the server's value.
          if(bussDataBean!=null){
            bussDataBean.setCoin(data.coin);
            SharedPreferencesUtil.writeString("userData", gson.toJson(bussDataBean));
          }
          // A null or empty coin value is shown as "0".
          if (!TextUtils.isEmpty(data.coin)) {
            tv_mscoin.setText(data.coin);
          } else {
            tv_mscoin.setText( "0");
          }
          if (isInitView) {
            // Both lists are cleared before they are refilled, so repeated loads do not duplicate
            // pages.
            filterTypes.clear();
            fragments.clear();
            filterTypes.addAll(data.filterType);

            // The first sort field supplies the price label and the orderField that every new page
            // receives in its arguments.
            if (data.sortField != null && data.sortField.size() > 0) {
              tv_price_title.setText(data.sortField.get(0).name);
              orderField = data.sortField.get(0).field;
            }

            if (filterTypes != null && filterTypes.size() > 0) {
              for (int i = 0; i < filterTypes.size(); i++) {

                Bundle bundle=new Bundle();
                bundle.putString("filterType",filterTypes.get(i).type);
                bundle.putString("orderField",orderField);
                MallFragment mallFragment=new MallFragment();
                mallFragment.setArguments(bundle);
                fragments.add(mallFragment);
              }
              // A new adapter is made on each rebuild, and only when at least one filter type
              // exists. Otherwise the previous pager is left as it is.
              adapter = new IndexFragmentAdapter(getSupportFragmentManager());
              viePager.setAdapter(adapter);
              tabLayout.setUpWithViewPager(viePager);
            }
          }
        }
      }

      // Failures and errors leave the screen unchanged.
      @Override
      public void onFail(String code, String msg) {

      }

      @Override
      public void onError(ApiException e) {

      }
    });
  }


  /**
   * Reads the activity's fragments and filterTypes lists directly, so its page count and titles
   * follow whatever those lists hold.
   */
  public class IndexFragmentAdapter extends FragmentPagerAdapter {

    public IndexFragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // The title comes from the same index in filterTypes, which relies on the two lists being
      // parallel.
      return filterTypes.get(position).name;
    }
  }

  /**
   * Only a confirmed dialog checks permission again, and the dialog id is ignored.
   */
  @Override
  public void onConfirmDialogButtonClick(boolean isOk, int id) {
    if (isOk) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        // 没有获得定位权限
        // 没有权限，申请权限。
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 200);
      } else {
        startContinueLocation();
      }

    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();

    // Stops and destroys the location client, then nulls it.
    if (locationClientContinue != null) {
      locationClientContinue.stopLocation();
      locationClientContinue.onDestroy();
      locationClientContinue = null;
    }

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefershEvent(MallTypeEvent event) {
    LogUtils.e("jsh", "onRefershEvent");
    // -1 reloads without rebuilding the pages. -2 carries a new balance in param. Every other
    // type, including the 0 and 1 this screen posts, is ignored here.
    if (event.type == -1) {
      getCommodityList(false, false);
    }else if(event.type == -2){
      LogUtils.e("jsh", "onRefershEvent更新加币:"+event.param);
      if (!TextUtils.isEmpty(event.param)) {
        tv_mscoin.setText(event.param);
      } else {
        tv_mscoin.setText( "0");
      }
      if(bussDataBean!=null){
        // The stored value is read back from the label, so an empty param is saved as "0".
        bussDataBean.setCoin(tv_mscoin.getText().toString());
        SharedPreferencesUtil.writeString("userData", gson.toJson(bussDataBean));
      }
    }
  }



  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // an interrupted permission request delivers empty results
    if (grantResults.length > 0) {
      LogUtils.e("jsh","grantResults[0]:"+grantResults[0]);

      // Location starts only when the first result is granted and the request code is 200.
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 200) {
        startContinueLocation();
      }
    }
  }
}
