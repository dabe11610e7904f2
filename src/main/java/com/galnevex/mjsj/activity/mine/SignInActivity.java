/*
 * Runs a daily sign-in screen: a row of sign days, the coin balance, a two-column grid of goods
 * that can be exchanged for coins, and an exchange record list behind a second tab. On start it
 * registers with EventBus, builds the lists, sends three MallDao requests (mall index, coin tasks,
 * expiring coins) and asks for fine location. The first good location fix stores longitude and
 * latitude, requests the mall index again with them, and stops location. Signing in, returning to
 * the goods tab, or a SignEvent all re-run mallIndex, which redraws the sign row, balance and
 * goods. Goods with gift type 4 and a usable management model pass through a confirm dialog before
 * the detail screen opens.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.site.MallDetailActivity;
import com.galnevex.mjsj.adapter.MallExchangeRecordAdapter;
import com.galnevex.mjsj.adapter.ShopAdapter;
import com.galnevex.mjsj.adapter.SignAdapter;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.bean.entity.TaskItemEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.RouteListEvent;
import com.galnevex.mjsj.event.SignEvent;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.net.mall.response.ShopRep;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {
    /**
     * Draws mDataList as the sign-day row, and receives the current isSign value on every
     * mallIndex response.
     */
    private SignAdapter adapter;
    /**
     * The list object is shared with adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ShopRep.CoinSignRules> mDataList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_sign_now)
    ImageView iv_sign_now;
    @BindView(R.id.re_exchange)
    RelativeLayout re_exchange;
    @BindView(R.id.re_shop)
    RelativeLayout re_shop;
    /**
     * Sign state from the last mallIndex response. Only the value 1 selects the signed image; any
     * other value shows the sign button image.
     */
    private int isSign;
    @BindView(R.id.recyclerExchange)
    XRecyclerView recyclerExchange;
    @BindView(R.id.recyclerViewShop)
    XRecyclerView recyclerViewShop;
    private ShopAdapter shopAdapter;
    /**
     * Handed to ShopAdapter at construction; later responses reach the adapter through setData.
     */
    private List<ShopEntity> shopEntities = new ArrayList<>();
    @BindView(R.id.tv_lwzj)
    TextView tv_lwzj;
    @BindView(R.id.tv_dqsx)
    TextView tv_dqsx;
    @BindView(R.id.line_lwzj)
    TextView line_lwzj;
    @BindView(R.id.line_dqsx)
    TextView line_dqsx;
    @BindView(R.id.tv_mscoin)
    TextView tv_mscoin;
    @BindView(R.id.tv_coinmax)
    TextView tv_coinmax;
    private MallExchangeRecordAdapter mallExchangeRecordAdapter;
    /**
     * Handed to MallExchangeRecordAdapter at construction; records are later loaded through
     * setData.
     */
    private List<ShopEntity> mallExchanges = new ArrayList<>();
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.null_data_exchange)
    LinearLayout null_data_exchange;
    @BindView(R.id.tv_mscoin_tip)
    TextView tv_mscoin_tip;

    /**
     * Passed to requestPermissions with request code 200, and onRequestPermissionsResult checks
     * only the first grant result.
     */
    public static String[] PERMISSIONS_STORAGE = {
        Manifest.permission.ACCESS_FINE_LOCATION};//定位信息

    /**
     * Order matters: the adapters must exist before any request callback touches them, so
     * initRecyclerView runs before the three requests.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        // This first call sends null longitude and latitude, because no location fix has arrived
        // yet.
        mallIndex();
        getCoinTask();
        getMemberClearCoin();
        //6.0权限获取
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
            .ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            //申请定位权限
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                200);
        } else {
            // When permission is already granted, location starts at once; otherwise it starts
            // from onRequestPermissionsResult.
            startContinueLocation();
        }
    }


    @Override
    public void initListener() {
        findViewById(R.id.iv_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(JBTaskActivity.class);
            }
        });
    }

    /**
     * 开始连续定位
     */
    public void startContinueLocation() {
        // A client is built only once. stopContinueLocation keeps the object, so a later call here
        // does not start location again until onDestroy has set the field back to null.
        if (locationClientContinue == null) {
            try {
                locationClientContinue = new AMapLocationClient(getApplicationContext());
                if (null != locationClientContinue) {
                    // 初始化AMapLocationClientOption对象
                    AMapLocationClientOption locationOption = null;
                    locationOption = new AMapLocationClientOption();

                    //设置定位间隔,单位毫秒,这里连续定位正好一分钟一次
                    locationOption.setInterval(60000);
                    //是否开启逆地理
                    locationOption.setNeedAddress(true);

                    // 设置定位参数
                    locationClientContinue.setLocationOption(locationOption);

                    // 设置定位监听
                    locationClientContinue.setLocationListener(locationContinueListener);

                    // 启动定位
                    locationClientContinue.startLocation();
                }
            } catch (Exception e) {
                // If setup throws, no fix ever arrives and the screen keeps the data from the
                // request sent without coordinates.
                e.printStackTrace();
            }
        }
    }

    //停止定位
    private void stopContinueLocation() {
        // Only stops updates; the client is released in onDestroy.
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation(); // 停止定位
        }
    }


    /**
     * Null until the first successful fix, and sent to mallIndex as is.
     */
    private String longitude;
    private String latitude;
    /**
     * Created by startContinueLocation, stopped after the first good fix, and destroyed and nulled
     * in onDestroy.
     */
    private AMapLocationClient locationClientContinue = null;
    /**
     * 初始化连续定位监听
     */
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            StringBuffer buffer = new StringBuffer();

            // A failed location result carries an error code and zero coordinates. It is skipped,
            // and location keeps running so the next interval can deliver a real position.
            if (amapLocation.getErrorCode() != 0) {
                return;
            }

            // Coordinates become strings by concatenation; for example a longitude of 116.4 is
            // sent as "116.4".
            longitude = amapLocation.getLongitude() + "";
            latitude = amapLocation.getLatitude() + "";

            // Requests the index again, now with coordinates, so the goods can depend on position.
            mallIndex();

            LogUtils.e("jsh", "getLongitude:" + amapLocation.getLongitude());
            LogUtils.e("jsh", "getLatitude:" + amapLocation.getLatitude());
            LogUtils.e("jsh", "getPoiName:" + amapLocation.getPoiName());
            // Stopping after the first good fix means one position per screen; the sixty-second
            // interval only matters while results keep failing.
            stopContinueLocation();
        }
    };


    /**
     * The sign row's layout manager is not set here; mallIndex sets it once the number of sign
     * days is known.
     */
    private void initRecyclerView() {
        adapter = new SignAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        // Goods are shown two per row.
        recyclerViewShop.setLayoutManager(new GridLayoutManager(this, 2));

        // Handles the button inside a goods card. The item click listener below repeats the same
        // code-to-name mapping, so any change to the codes must be made in both places.
        shopAdapter = new ShopAdapter(this, shopEntities, new ShopAdapter.ShopClickListener() {
            @Override
            public void onButtonNavClick(int position, ShopEntity model) {
                Bundle bundle = new Bundle();
                // This bundle is used only on the direct path. The dialog path passes just the id,
                // and onConfirmDialogButtonClick builds a new bundle holding only that id.
                bundle.putString("id", model.getId() + "");
                bundle.putString("cdcode", model.getCode() + "");
                bundle.putString("identifier", model.identifier);
                LogUtils.e("jsh", "managementModel：" + model.managementModel);
                LogUtils.e("jsh", "managementModel：" + model.getGifttype());
                // Takes the dialog path only when the gift type is 4 and managementModel is
                // non-empty and not "-1"; everything else opens the detail screen directly.
                if (model.getGifttype() == 4 && !TextUtils.isEmpty(model.managementModel)&&!"-1".equals(model.managementModel)) {
                    LogUtils.e("jsh", "mode：" + model.getGifttype());
                    // This default is always overwritten, by the comma branch or by the
                    // single-code branch.
                    String mode = "自营站点";
                    // Several codes are joined in order, and unknown codes are skipped. For
                    // example "1,3" gives "自营站点、合作站点". A "、" goes before every name except
                    // the first one added.
                    if (model.managementModel.contains(",")) {
                        mode = "";
                        String[] arry = model.managementModel.split(",");
                        for (String arr : arry) {
                            if ("1".equals(arr)) {
                                mode += (mode.isEmpty() ? "" : "、") + "自营站点";
                            } else if ("2".equals(arr)) {
                                mode += (mode.isEmpty() ? "" : "、") + "联盟站点";
                            } else if ("3".equals(arr)) {
                                mode += (mode.isEmpty() ? "" : "、") + "合作站点";
                            } else if ("4".equals(arr)) {
                                mode += (mode.isEmpty() ? "" : "、") + "未签约站点";
                            }
                        }
                    } else {
                        // A single code maps to one name. An unknown code such as "5" leaves mode
                        // empty, and the dialog is still shown with no site name in the tip.
                        String mm = model.managementModel;
                        if ("1".equals(mm)) {
                            mode = "自营站点";
                        } else if ("2".equals(mm)) {
                            mode = "联盟站点";
                        } else if ("3".equals(mm)) {
                            mode = "合作站点";
                        } else if ("4".equals(mm)) {
                            mode = "未签约站点";
                        } else {
                            mode = "";
                        }
                    }
                    String tip = "当前优惠券仅限"+mode+"使用，是否确认兑换?";
                    // The id goes to the dialog as an int, and the dialog returns it through
                    // onConfirmDialogButtonClick along with the user's choice.
                    new ExitDialog(SignInActivity.this, tip, Integer.parseInt(model.getId() + ""))
                        .showDialog(SignInActivity.this::onConfirmDialogButtonClick);
                } else {
                    // Direct path: the detail screen receives id, cdcode and identifier.
                    startActivity(MallDetailActivity.class, bundle);
                }
            }
        });

        recyclerViewShop.setAdapter(shopAdapter);

        // Exchange records are listed one per row.
        recyclerExchange.setLayoutManager(new LinearLayoutManager(this));
        mallExchangeRecordAdapter = new MallExchangeRecordAdapter(this, mallExchanges);
        recyclerExchange.setAdapter(mallExchangeRecordAdapter);

        // A tap anywhere on a goods card takes the same two paths as the button, except that the
        // direct-path bundle here has no cdcode.
        shopAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // getModle can give null, and then the tap does nothing.
                final ShopEntity item = shopAdapter.getModle(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId() + "");
                    bundle.putString("identifier", item.identifier);
                    LogUtils.e("jsh", "managementModel：" + item.managementModel);
                    LogUtils.e("jsh", "managementModel：" + item.getGifttype());
                    if (item.getGifttype() == 4 && !TextUtils.isEmpty(item.managementModel)&&!"-1".equals(item.managementModel)) {
                        LogUtils.e("jsh", "mode：" + item.getGifttype());
                        String mode = "自营站点";
                        // Same comma handling as the button listener: known codes are joined with
                        // "、" in order and unknown codes are dropped, so "2,9" gives "联盟站点".
                        if (item.managementModel.contains(",")) {
                            mode = "";
                            String[] arry = item.managementModel.split(",");
                            for (String arr : arry) {
                                if ("1".equals(arr)) {
                                    mode += (mode.isEmpty() ? "" : "、") + "自营站点";
                                } else if ("2".equals(arr)) {
                                    mode += (mode.isEmpty() ? "" : "、") + "联盟站点";
                                } else if ("3".equals(arr)) {
                                    mode += (mode.isEmpty() ? "" : "、") + "合作站点";
                                } else if ("4".equals(arr)) {
                                    mode += (mode.isEmpty() ? "" : "、") + "未签约站点";
                                }
                            }
                        } else {
                            String mm = item.managementModel;
                            if ("1".equals(mm)) {
                                mode = "自营站点";
                            } else if ("2".equals(mm)) {
                                mode = "联盟站点";
                            } else if ("3".equals(mm)) {
                                mode = "合作站点";
                            } else if ("4".equals(mm)) {
                                mode = "未签约站点";
                            } else {
                                mode = "";
                            }
                        }
                        String tip = "当前优惠券仅限"+mode+"使用，是否确认兑换?";
                        new ExitDialog(SignInActivity.this, tip, Integer.parseInt(item.getId() + ""))
                            .showDialog(SignInActivity.this::onConfirmDialogButtonClick);
                    } else {
                        startActivity(MallDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Supplies the request object that the request methods below cast to MallDao.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MallDao();
    }

    /**
     * Fetches the sign state, the balance and the goods, sending the stored coordinates, which are
     * null before the first fix.
     */
    private void mallIndex() {
        ((MallDao) createRequestData).mallIndex(SignInActivity.this, longitude, latitude, new RxNetCallback<ShopRep>() {
            @Override
            public void onSuccess(ShopRep entity) {
                // A null response only shows the exchange tab's empty view; the sign row, balance
                // and goods keep their earlier content.
                if (entity != null) {
                    // The sign row is redrawn only when both signData and its day list are
                    // present.
                    if (entity.signData != null && entity.signData.signDatas != null) {
                        isSign = entity.signData.isSign;
                        // The adapter gets the new state before notifyDataSetChanged below, so
                        // rebuilt rows draw with it.
                        adapter.isSign = isSign;
                        iv_sign_now.setVisibility(View.VISIBLE);
                        if (isSign == 1)
                            iv_sign_now.setImageResource(R.mipmap.signed_now);
                        else
                            iv_sign_now.setImageResource(R.mipmap.sign_now);
                        // One grid column per sign day, so the whole run of days fits on a single
                        // row. An empty list still gets one column, because GridLayoutManager does
                        // not accept a span count of 0.
                        recyclerView.setLayoutManager(new GridLayoutManager(SignInActivity.this, Math.max(1, entity.signData.signDatas.size())));
                        // Clear and refill rather than reassign, because the adapter keeps a
                        // reference to this exact list.
                        mDataList.clear();
                        mDataList.addAll(entity.signData.signDatas);
                        adapter.notifyDataSetChanged();
                    }
                    if (entity.getModel() != null) {
                        // The onViewClicked handler for tv_mscoin and tv_coin later reads this
                        // text and passes it to CoinDetailActivity.
                        tv_mscoin.setText(entity.getModel().mscoin);
                        // A null goods list leaves the adapter's old items in place, but the check
                        // below still switches the area to its empty view.
                        if (entity.getModel().getCommodities() != null) {
                            shopAdapter.setData(entity.getModel().getCommodities());
                        }
                        // A null or empty goods list switches the goods area to its
                        // empty view.
                        if (entity.getModel().getCommodities() == null || entity.getModel().getCommodities().size() <= 0) {
                            if (null_data != null) {
                                null_data.setVisibility(View.VISIBLE);
                                recyclerViewShop.setVisibility(View.GONE);
                            }
                        } else {
                            null_data.setVisibility(View.GONE);
                            recyclerViewShop.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (null_data_exchange != null) {
                        null_data_exchange.setVisibility(View.VISIBLE);
                        recyclerExchange.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });
    }

    /**
     * Shows in tv_coinmax the coin numbers of tasks with status 1, combined by
     * CharacterOperationUtils.getRmbAdd. Tasks with any other status are ignored, and a null
     * response leaves the text unchanged.
     */
    private void getCoinTask() {
        ((MallDao) createRequestData).getCoinTask(SignInActivity.this, new RxNetCallback<List<TaskItemEntity>>() {
            @Override
            public void onSuccess(List<TaskItemEntity> entity) {
                if (entity != null) {
                    List<TaskItemEntity> taskItemEntityList = new ArrayList<>();
                    List<String> arrCoin = new ArrayList<>();
                    for (TaskItemEntity taskItemEntity : entity) {
                        // For example, tasks with status 1, 0 and 1 and coin numbers "10", "3" and
                        // "5" pass ["10", "5"] to getRmbAdd.
                        if (taskItemEntity.status == 1) {
                            arrCoin.add(taskItemEntity.coinNumber);
                            taskItemEntityList.add(taskItemEntity);
                        }
                    }
                    tv_coinmax.setText(CharacterOperationUtils.getRmbAdd(arrCoin));
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });
    }

    /**
     * Shows a warning about coins that will soon expire, only when the server reports a positive
     * amount.
     */
    private void getMemberClearCoin() {
        ((MallDao) createRequestData).getMemberClearCoin(SignInActivity.this, new RxNetCallback<TaskItemEntity>() {
            @Override
            public void onSuccess(TaskItemEntity entity) {
                // The tip is hidden first, so a tip left from an earlier response disappears
                // unless this response shows it again.
                tv_mscoin_tip.setVisibility(View.GONE);
                if (entity != null) {
                    LogUtils.e("jsh", "d:" + entity.coin);
                }
                if (entity != null && !TextUtils.isEmpty(entity.ccoin)) {
                    // For example, ccoin "20" shows "20加币即将到期", while "0" keeps the tip hidden.
                    if (CharacterOperationUtils.getDoubleumber(entity.ccoin) > 0) {
                        tv_mscoin_tip.setText(entity.ccoin + "加币即将到期");
                        tv_mscoin_tip.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Failures also hide the tip rather than leaving it in its previous state.
            @Override
            public void onFail(String errCode, String errMsg) {
                tv_mscoin_tip.setVisibility(View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                tv_mscoin_tip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the exchange records. It is called only when the exchange tab is chosen, so the
     * records are fetched again on every switch to that tab.
     */
    private void loadcoinexchangerecord_v3(boolean showLoading) {
        ((MallDao) createRequestData).loadcoinexchangerecord_v3(SignInActivity.this, showLoading, new RxNetCallback<List<ShopEntity>>() {
            @Override
            public void onSuccess(List<ShopEntity> entity) {
                // A non-empty list shows the records; a null or empty list, a failure or an error
                // all show the empty view instead.
                if (entity != null && entity.size() > 0) {
                    mallExchangeRecordAdapter.setData(entity);
                    null_data_exchange.setVisibility(View.GONE);
                    recyclerExchange.setVisibility(View.VISIBLE);
                } else {
                    if (null_data_exchange != null) {
                        null_data_exchange.setVisibility(View.VISIBLE);
                        recyclerExchange.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                if (null_data_exchange != null) {
                    null_data_exchange.setVisibility(View.VISIBLE);
                    recyclerExchange.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (null_data_exchange != null) {
                    null_data_exchange.setVisibility(View.VISIBLE);
                    recyclerExchange.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Signs the user in for today, then calls mallIndex again so the sign row and the sign button
     * image show the new state.
     */
    private void signintoday(boolean showLoading) {
        ((MallDao) createRequestData).signintoday(SignInActivity.this, showLoading, new RxNetCallback<ShopEntity>() {
            @Override
            public void onSuccess(ShopEntity entity) {
                mallIndex();
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errMsg, String errCode) {
                if (!TextUtils.isEmpty(errMsg))
                    ToastUtil.showShort(errMsg);
            }
        });
    }


    /**
     * Handles back, sign-in, the two tabs, the rules link and the coin balance.
     */
    @OnClick({R.id.re_back0, R.id.iv_sign_now, R.id.re_lwzj, R.id.re_dqsx, R.id.tv_rule, R.id.tv_mscoin, R.id.tv_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_back0:
                finish();
                break;
            case R.id.iv_sign_now:
                signintoday(true);
                break;
            case R.id.re_lwzj:
                // Both underlines are hidden first, so only the chosen tab's underline is visible
                // afterwards.
                setLine();
                line_lwzj.setVisibility(View.VISIBLE);
                tv_lwzj.setTextColor(getResources().getColor(R.color.color_f39));
                tv_dqsx.setTextColor(getResources().getColor(R.color.color_33));

                re_exchange.setVisibility(View.GONE);
                re_shop.setVisibility(View.VISIBLE);
                // Returning to the goods tab requests the index again instead of reusing the goods
                // already loaded.
                mallIndex();
                break;
            case R.id.re_dqsx:
                setLine();
                line_dqsx.setVisibility(View.VISIBLE);
                tv_lwzj.setTextColor(getResources().getColor(R.color.color_33));
                tv_dqsx.setTextColor(getResources().getColor(R.color.color_f39));

                re_exchange.setVisibility(View.VISIBLE);
                re_shop.setVisibility(View.GONE);

                loadcoinexchangerecord_v3(true);
                break;
            case R.id.tv_rule:
                //加币规则说明
                Bundle bundle = new Bundle();
                // The web screen gets source 5, a title and isUrl false, rather than a web
                // address.
                bundle.putInt("fromSource", 5);
                bundle.putString("title", "加币规则说明");
                bundle.putBoolean("isUrl", false);
                startActivity(GXWebViewActivity.class, bundle);
                break;
            // Falls through, so tapping either the label or the balance opens the coin detail
            // screen with the displayed balance.
            case R.id.tv_coin:
            case R.id.tv_mscoin:
                //我的加币
                Bundle bundleA = new Bundle();
                bundleA.putString("mscoin", tv_mscoin.getText().toString());
                startActivity(CoinDetailActivity.class, bundleA);
                break;
        }
    }

    /**
     * Resets both tab underlines; the caller then shows the chosen one.
     */
    private void setLine() {
        line_lwzj.setVisibility(View.GONE);
        line_dqsx.setVisibility(View.GONE);
    }

    /**
     * Called from the restricted-goods dialog. Only a confirmed choice opens the detail screen,
     * and that screen receives only the id.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirmed, int id) {
        if (isConfirmed) {
            final Bundle bundle = new Bundle();
            bundle.putString("id", id + "");
            startActivity(MallDetailActivity.class, bundle);
        }
    }

    /**
     * A route list event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(RouteListEvent event) {
        finish();
    }

    /**
     * A site list event also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(SiteListEvent event) {
        finish();
    }

    /**
     * A sign event reloads the index so the sign row reflects a sign-in made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(SignEvent event) {
        mallIndex();
    }

    /**
     * Unregisters from EventBus so events stop reaching a destroyed screen, and releases the
     * location client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != locationClientContinue) {
            locationClientContinue.onDestroy();
            // Clearing the field lets a later startContinueLocation call build a new client.
            locationClientContinue = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
        grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was cancelled
        if (grantResults.length > 0) {
            LogUtils.e("jsh", "grantResults[0]:" + grantResults[0]);
        }
        switch (requestCode) {
            // Request code 200 matches the one used in initData; location starts only if the first
            // permission was granted.
            case 200:
                //判断请求code，跟申请的是一样的
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startContinueLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Supplies the layout that this screen's views are bound from.
     */
    @Override
    public int setLayoutResID() {
        return R.layout.activity_sign_in;
    }
}
