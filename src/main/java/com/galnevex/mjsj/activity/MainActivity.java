/*
 * Main screen that hosts four bottom tabs as fragments, routes scanned QR codes to order,
 * recharge, sign-in, mall or login screens, and checks the server for a newer APK. initData builds
 * the fragment list, selects tab 0, and registers EventBus, the network receiver and the download
 * receiver; onDestroy releases them. After startup, tab changes go through setSwitch, and callers
 * set the shared position field first so the highlighted tab and the shown fragment stay paired.
 * The version check in update caches the download URL. onConfirmDialogButtonClick later uses that
 * URL to install a cached file or start DownloadService, whose broadcasts drive the progress
 * dialog and the install.
 */
package com.galnevex.mjsj.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.StatusBarUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.mine.AccontRechargeActivity;
import com.galnevex.mjsj.activity.mine.Page_QR;
import com.galnevex.mjsj.activity.mine.SignInActivity;
import com.galnevex.mjsj.activity.site.ConfirmOrderActivity;
import com.galnevex.mjsj.activity.site.ConfirmOrderActivity1;
import com.galnevex.mjsj.activity.site.MallDetailActivity;
import com.galnevex.mjsj.bean.entity.QrcodeConvertBean;
import com.galnevex.mjsj.bean.entity.UpdateEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.dialog.UpdateDialog;
import com.galnevex.mjsj.event.ActivityEvent;
import com.galnevex.mjsj.event.CouponEvent;
import com.galnevex.mjsj.event.RouteListEvent;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.fragment.IndexFragment;
import com.galnevex.mjsj.fragment.MineFragment;
import com.galnevex.mjsj.fragment.RouteFragment;
import com.galnevex.mjsj.fragment.SiteFragment;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.receiver.DownloadReceiver;
import com.galnevex.mjsj.service.DownloadService;
import com.galnevex.mjsj.utils.AppUserData;
import com.galnevex.mjsj.utils.VersionDownload;
import com.galnevex.mjsj.utils.VersionUtil;

import java.io.File;
import java.util.ArrayList;

import listener.Md5CheckResultListener;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.UpdateAppUtils;

public class MainActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener, UpdateDialog.DialogButtonClickListener {
    /**
     * Request code for the Page_QR scanner; onActivityResult only handles results that carry it.
     */
    public static final int REQUEST_CODE = 0x69;
    /**
     * Request code used when asking for PERMISSIONS_STORAGE_CAMERA; onRequestPermissionsResult
     * opens the scanner when it returns with camera granted.
     */
    public static final int STORAGE_REQUEST_CAMERA_CODE = 0x67;
    /**
     * Static, so a value set before this activity resumes is still seen; onResume acts on it once
     * and then resets it to an empty string.
     */
    public static String goToPage;
    /**
     * Order matters: onRequestPermissionsResult only inspects grantResults[0], which maps to the
     * first entry here, READ_EXTERNAL_STORAGE, not CAMERA.
     */
    private static String[] PERMISSIONS_STORAGE_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static Boolean isExit = false;
    @BindView(R.id.ivIndex)
    ImageView ivIndex;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.llIndex)
    LinearLayout llIndex;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.llMine)
    LinearLayout llMine;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.llTransaction)
    LinearLayout llTransaction;
    @BindView(R.id.llQuotation)
    LinearLayout llQuotation;
    /**
     * Tab fragments indexed by position: 0 index, 1 site, 2 route, 3 mine. initFragments must keep
     * this order to match the indexes set in viewOnClick, onNewIntent, chooseSite and the event
     * handlers.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab layout currently marked selected; it starts null, so the first changeView deselects
     * nothing.
     */
    private View lastSelectedView;
    /**
     * Fragment currently shown; switchFragment reads and updates it, and hides it on the next
     * switch.
     */
    private Fragment mLastFragment;
    SiteFragment siteFragment;
    RouteFragment routeFragment;
    MineFragment mMineFragment;
    IndexFragment mIndexFragment;
    /**
     * Tab index chosen by the caller before setSwitch, which reads it to pick the fragment.
     */
    private int position;
    /**
     * Text after the last slash of the download URL, used as the cached APK's file name.
     */
    private String fileName;
    private LoginDao loginDao = new LoginDao();
    /**
     * Download progress dialog, created lazily by the download receiver and set back to null on
     * success or failure.
     */
    ProgressDialog dialog = null;

    /**
     * Null while not registered; registerDownloadReceiver and unregisterDownloadReceiver use this
     * as their guard.
     */
    private DownloadReceiver downloadReceiver;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        UpdateAppUtils.init(this);
        // Marks privacy consent as agreed and shown for the location SDK before any location
        // client is created by the fragments.
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);

        // The fragments must exist before getFragment(0) below.
        initFragments();
        // Marks the index tab selected; lastSelectedView is still null, so the deselect half does
        // nothing.
        changeView(llIndex, lastSelectedView);
        Fragment fragment = getFragment(0);
        // mLastFragment is null here, so the index fragment is added and nothing is hidden.
        switchFragment(mLastFragment, fragment);
        initStatus(false);
        initReceiver();

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JCollectionAuth.setAuth(this, true);
        LogUtils.e("jsh", "getRegistrationID:" + JPushInterface.getRegistrationID(this));
        // Stores the push registration ID; onResume writes it again whenever the stored value is
        // empty.
        SharedPreferencesUtil.writeString("jpushRegId", JPushInterface.getRegistrationID(this));
        initStatus(false);
        // Starts the asynchronous version check; it changes the visibility of llTransaction and
        // llQuotation, so it must run after the views are bound.
        update();

    }

    /**
     * Listens for the broadcasts registered in initReceiver; on CONNECTIVITY_ACTION it reads the
     * active network's type and name, but only when a network is available.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    int type = networkInfo.getType();
                    String name = networkInfo.getTypeName();
                }
            }
        }
    };

    /**
     * Registers netReceiver for ethernet, connectivity and Wi-Fi state broadcasts, then the
     * download receiver; onDestroy unregisters both.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, filter);

        registerDownloadReceiver();
    }

    /**
     * Registers the receiver that reports APK download progress and result.
     */
    private void registerDownloadReceiver() {
        // Returns early so a second call does not register another receiver and lose the reference
        // to the first.
        if (downloadReceiver != null) return;
        downloadReceiver = new DownloadReceiver(new DownloadReceiver.Callback() {
            @Override
            public void onProgress(long downloaded, long total, String filePath, Context context) {
                LogUtils.e("jsh", "download progress: " + downloaded + "/" + total + VersionDownload.canceDiaLog + "dialog=" + dialog);

                // The dialog is created on the first progress broadcast, and only when
                // VersionDownload.canceDiaLog is set. onConfirmDialogButtonClick sets that flag
                // before it starts DownloadService.
                if (dialog == null && VersionDownload.canceDiaLog) {
                    LogUtils.e("jsh", "canceDiaLog" + total + VersionDownload.canceDiaLog);
                    // Built with the context the receiver passes in, not with the activity
                    // reference.
                    dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);

                    // progress shown in KB
                    dialog.setProgressNumberFormat("%1d KB/%2d KB");
                    dialog.setMessage("正在下载，请不要关闭系统! 请稍后...");
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setCancelable(false);
                    dialog.show();
                }
                if (dialog != null && VersionDownload.canceDiaLog) {
                    // Sizes are converted from bytes to KB by integer division. For example, total
                    // 5,242,880 and downloaded 1,048,576 give max 5120 and progress 1024.
                    dialog.setMax((int) (total / 1024));
                    dialog.setProgress((int) (downloaded / 1024));
                }
            }

            @Override
            public void onSuccess(File file) {
                LogUtils.e("jsh", "download success: " + (file == null ? "null" : file.getAbsolutePath()));
                // A null or missing file shows a toast and returns before both the dialog
                // dismissal and the install below.
                if (file == null || !file.exists()) {
                    ToastUtil.showShort("安装包不存在");
                    return;
                }
                if (dialog != null && VersionDownload.canceDiaLog) {
                    dialog.dismiss();
                    // Set to null so the next download creates a fresh dialog in onProgress.
                    dialog = null;
                }
                VersionDownload.installApk(file);
            }

            @Override
            public void onFailed(String reason) {
                LogUtils.e("jsh", "download failed: " + reason);
                // Dismissed whatever the value of canceDiaLog, unlike in onSuccess.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.showShort("下载失败: " + reason);
                }
            }
        });
        registerReceiver(downloadReceiver, DownloadReceiver.getIntentFilter());
    }

    /**
     * Unregisters the download receiver, if registered.
     */
    private void unregisterDownloadReceiver() {
        if (downloadReceiver == null) return;
        // Exceptions from unregisterReceiver are swallowed so teardown continues, and the field is
        // cleared either way.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
        }
        downloadReceiver = null;
    }

    @Override
    public void initListener() {
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returns null; this screen issues its requests through loginDao instead.
        return null;
    }

    /**
     * Selects view1, deselects view2, then records view1 so the next switch can deselect it.
     */
    private void changeView(View view1, View view2) {
        setBottomViewSelected(view1, true);
        setBottomViewSelected(view2, false);
        lastSelectedView = view1;
    }

    /**
     * @param view       bottom tab layout
     * @param isSelected selection state applied to all children of the tab
     */
    private void setBottomViewSelected(View view, boolean isSelected) {
        // Also returns for null, since instanceof is false for null; this covers the first call,
        // when there is no previous tab.
        if (!(view instanceof LinearLayout)) {
            return;
        }
        LinearLayout llTab = (LinearLayout) view;
        int count = llTab.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = llTab.getChildAt(i);
            // Setting selected on every child lets the tab's icon and text selectors change
            // together.
            child.setSelected(isSelected);
        }
    }

    private void initFragments() {
        // Cleared so a repeat call does not append a second set of fragments after the first four.
        mFragments.clear();
        mIndexFragment = new IndexFragment();
        mFragments.add(mIndexFragment);
        siteFragment = new SiteFragment();
        mFragments.add(siteFragment);
        routeFragment = new RouteFragment();
        mFragments.add(routeFragment);
        mMineFragment = new MineFragment();
        mFragments.add(mMineFragment);
    }

    /**
     * Returns null when the list is empty; otherwise position must be 0 to 3, or get throws.
     */
    private Fragment getFragment(int position) {
        if (mFragments == null || mFragments.size() <= 0) {
            return null;
        }
        Fragment fragment = mFragments.get(position);
        return fragment;
    }


    /**
     * Hides the last fragment and shows (adding it if needed) the target one.
     */
    private void switchFragment(Fragment lastFragment, Fragment targetFragment) {
        // Compares against the field rather than the lastFragment argument; callers pass
        // mLastFragment, so the two are the same.
        if (mLastFragment == targetFragment)
            return;
        // Updated before the null check, so a null target still becomes the current fragment and
        // nothing is shown.
        mLastFragment = targetFragment;
        if (targetFragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager(); //v4
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment is added to R.id.frameLayout on its first display and only shown after that,
        // so each instance stays attached and keeps its state between tabs.
        if (!targetFragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            // commitAllowingStateLoss lets the switch run even after the activity state has been
            // saved, but that change is then not restored.
            transaction.add(R.id.frameLayout, targetFragment).commitAllowingStateLoss();
        } else {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(targetFragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.llIndex, R.id.llTransaction, R.id.llQuotation, R.id.llMine, R.id.visible_scan1})
    void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.llIndex: {
                // Clears the site search name when the user returns to the index tab.
                siteFragment.searName = "";
                position = 0;
                setSwitch(view);
                initStatus(false);
                break;
            }
            case R.id.llTransaction: {
                position = 2;
                setSwitch(view);
                initStatus(false);
                break;
            }
            case R.id.llQuotation: {
                position = 1;
                setSwitch(view);
                initStatus(false);
                break;
            }
            case R.id.llMine: {
                position = 3;
                // Only the mine tab uses the translucent dark status bar; every other tab restores
                // light mode.
                initStatus(true);
                setSwitch(view);
                break;
            }
            case R.id.visible_scan1:
                // The first scan tap only records the isScan flag and shows an explanation dialog,
                // whose confirm button leads to onConfirmDialogButtonClick(boolean, int). Later
                // taps go straight to the permission check.
                if (!SharedPreferencesUtil.readBoolean("isScan")) {
                    SharedPreferencesUtil.writeBoolean("isScan", true);
                    new ExitDialog(this, "开启相机、存储权限权限后，方便您扫一扫", "暂不开启", "开启", 1).showDialog(this::onConfirmDialogButtonClick);
                } else {
                    // Only CAMERA is checked, but all three permissions are requested together.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE_CAMERA, STORAGE_REQUEST_CAMERA_CODE);
                    } else {
                        LogUtils.e("jsh", "startScan");
                        startActivityForResult(new Intent(this, Page_QR.class), REQUEST_CODE);
                    }
                }
                break;
        }
    }

    /**
     * Does nothing when the tab is already selected; otherwise it moves the tab highlight and
     * shows the fragment at position, which the caller must set first.
     */
    private void setSwitch(View view) {
        if (view != lastSelectedView) {
            changeView(view, lastSelectedView);
            Fragment fragment = getFragment(position);
            switchFragment(mLastFragment, fragment);
        }
    }

    /**
     * Opens the site tab and asks SiteFragment to show the given station; position is set before
     * setSwitch so the right fragment is chosen.
     */
    public void chooseSite(String stationId) {
        position = 1;
        initStatus(false);
        setSwitch(llQuotation);
        siteFragment.activeName = stationId;
        siteFragment.pageStationDetail(true, true);
    }


    public void llTransaction() {
        position = 2;
        initStatus(false);
        setSwitch(llTransaction);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the position extra, defaulting to 0, when the running activity receives a new
        // intent. Value 4 opens the mine tab (index 3) only for a logged-in user and otherwise
        // starts LoginActivity. Values other than 0, 1, 2 and 4 change no tab.
        position = intent.getIntExtra("position", 0);
        switch (position) {
            case 0:
                setSwitch(llIndex);
                initStatus(false);
                break;
            case 1:
                setSwitch(llQuotation);
                break;
            case 2:
                setSwitch(llTransaction);
                break;
            case 4: {
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                position = 3;
                initStatus(true);
                setSwitch(llMine);
            }
            break;
        }
    }

    /**
     * true gives a translucent status bar over the fragment content with dark mode; false sets
     * light mode.
     */
    public void initStatus(boolean isColorfulBg) {
        if (isColorfulBg) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

            StatusBarUtil.setDarkMode(this);
        } else {
            StatusBarUtil.setLightMode(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Writes the push registration ID again if the stored value is empty.
        if (TextUtils.isEmpty(SharedPreferencesUtil.readString("jpushRegId"))) {
            SharedPreferencesUtil.writeString("jpushRegId", JPushInterface.getRegistrationID(this));
        }

        LogUtils.e("jsh", "开始onResume:" + goToPage);
        // Only names within the app's own package are acted on. Names containing RouteFragment or
        // SiteFragment post events that the handlers below turn into tab switches. Any other name
        // is loaded by reflection and started as an activity, and a class that cannot be found is
        // only logged.
        if (!TextUtils.isEmpty(goToPage) && goToPage.contains("com.galnevex.mjsj")) {
            if (goToPage.contains("RouteFragment")) {
                RouteListEvent routeListEvent = new RouteListEvent();
                EventBus.getDefault().post(routeListEvent);
            } else if (goToPage.contains("SiteFragment")) {
                EventBus.getDefault().post(new SiteListEvent());
            } else {
                try {
                    Class<?> aClass = Class.forName(goToPage);
                    Intent goToItem = new Intent(this, aClass);
                    startActivity(goToItem);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Cleared so the same page is not opened again on the next resume.
            goToPage = "";
        }
        LogUtils.e("jsh", "结束onResume:" + goToPage);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled scan does nothing.
        if (resultCode == RESULT_OK) {
            LogUtils.e("jsh", "invite:" + requestCode);
            switch (requestCode) {
                case REQUEST_CODE:
                    LogUtils.e("jsh", "invite:");
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // Only result_type 1 is read, taking the decoded text from result_string.
                        if (bundle.getInt("result_type") == 1) {
                            String crcode = bundle.getString("result_string");
                            LogUtils.e("jsh", "crcode:" + crcode);
                            if (TextUtils.isEmpty(crcode)) {
                                return;
                            }
                            // Codes containing the first host marker carry orderId and goodsId
                            // values, which are cut out by index. For text ending
                            // "?orderId=12&goodsId=34", orderId runs from just after "orderId=" to
                            // the last "&", giving "12", and goodsId is everything after
                            // "&goodsId=", giving "34".
                            if (crcode.contains("cnooc.com")) {
                                int orderStart = crcode.indexOf("orderId=");
                                int orderEnd = crcode.lastIndexOf("&");
                                int goodsStart = crcode.indexOf("&goodsId=");
                                // Gives up when either key is missing or when no "&" follows the
                                // start of the orderId value, which would make substring throw.
                                if (orderStart < 0 || orderEnd < orderStart + 8 || goodsStart < 0) {
                                    return;
                                }
                                String orderId = crcode.substring(orderStart + 8, orderEnd);
                                String goodsId = crcode.substring(goodsStart + 9, crcode.length());
                                LogUtils.e("jsh", "orderId:" + orderId);
                                LogUtils.e("jsh", "goodsId:" + goodsId);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("orderId", orderId);
                                bundle1.putString("goodsId", goodsId);
                                startActivity(ConfirmOrderActivity1.class, bundle1);
                            } else if (crcode.contains("http://weixin.qq.com")) {
                                LoginBody loginBody = new LoginBody();
                                loginBody.url = crcode;
                                loginDao.wechatQrcodeConvert(this, loginBody, new RxNetCallback<QrcodeConvertBean>() {
                                    @Override
                                    public void onSuccess(QrcodeConvertBean response) {
                                        if (response != null && response.data != null) {
                                            Bundle bundle1 = new Bundle();
                                            LogUtils.e("jsh", "identifier:" + response.data.identifier);
                                            bundle1.putString("identifier", response.data.identifier);
                                            bundle1.putInt("weixinType", response.data.type);
                                            bundle1.putBoolean("fromWeixin", true);
                                            bundle1.putInt("weixingunNum", response.data.gunNum);
                                            startActivity(ConfirmOrderActivity.class, bundle1);
                                        } else {
                                            // A reply without data only shows a toast.
                                            ToastUtil.showShort("无效站点");
                                        }
                                    }

                                    @Override
                                    public void onFail(String reason, String errcode) {
                                        if (!TextUtils.isEmpty(reason)) {
                                            ToastUtil.showShort(reason);
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        if (!TextUtils.isEmpty(e.getMessage())) {
                                            ToastUtil.showShort(e.getMessage());
                                        }
                                    }
                                });
                            } else if (crcode.contains("?")) {
                                // parse the query parameters of the scanned link
                                String indexHx = crcode.substring(crcode.indexOf("?") + 1, crcode.length());
                                // Splits the text after the first "?" into key=value pairs; each
                                // value is everything after the pair's first "=". For
                                // "action=deposit&gcode=7", this gives action "deposit" and gcode
                                // "7".
                                String[] strArr = indexHx.split("&");
                                String action = "";
                                String swid = "";
                                String identifier = "";
                                String invite = "";
                                String source = "";
                                String gcode = "";
                                String cdCode = "";
                                for (int i = 0; i < strArr.length; i++) {
                                    // Keys are matched with contains, not equality, so one pair
                                    // can fill several variables. For example, "action=deposit"
                                    // also contains "deposit" and sets source to "deposit". Later
                                    // pairs overwrite earlier ones.
                                    if (strArr[i].contains("action")) {
                                        action = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                        LogUtils.e("jsh", "action:" + strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length()));
                                    }
                                    if (strArr[i].contains("swid")) {
                                        swid = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }
                                    if (strArr[i].contains("identifier")) {
                                        identifier = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }
                                    if (strArr[i].contains("invite")) {
                                        invite = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }

                                    // source is written by the qrcodesoure, deposit and
                                    // v2/rechargePage pairs, so whichever of them comes last wins.
                                    if (strArr[i].contains("qrcodesoure")) {
                                        LogUtils.e("jsh", "qrcodesoure:" + strArr[i]);
                                        source = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }

                                    if (strArr[i].contains("deposit")) {
                                        LogUtils.e("jsh", "deposit:" + strArr[i]);
                                        source = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }

                                    if (strArr[i].contains("gcode")) {
                                        gcode = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }


                                    if (strArr[i].contains("v2/rechargePage")) {
                                        LogUtils.e("jsh", "v2/rechargePage:" + strArr[i]);
                                        source = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }
                                    if (strArr[i].contains("cdcode")) {
                                        cdCode = strArr[i].substring(strArr[i].indexOf("=") + 1, strArr[i].length());
                                    }

                                }
                                LogUtils.e("jsh", "url:" + indexHx);
                                LogUtils.e("jsh", "action:" + action);
                                LogUtils.e("jsh", "cdcode:" + cdCode);
                                // Source "1" or "2" marks a registration code. A logged-in user
                                // only gets a toast; others go to LoginActivity, and source "1"
                                // first saves the invite under reginvite.
                                if ("1".equals(source) || "2".equals(source)) {

                                    if (AppUserData.getInstance().getIsLogin()) {
                                        ToastUtil.showShort("当前已登录，无需进行注册!");
                                    } else {
                                        if ("1".equals(source)) {
                                            SharedPreferencesUtil.writeString("reginvite", invite);
                                        }
                                        startActivity(LoginActivity.class);
                                    }

                                } else {
                                    // Otherwise the action chooses the screen, and an action that
                                    // matches no branch does nothing.
                                    if ("stationwx".equals(action)) {
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("swid", swid);
                                        bundle1.putString("invite", invite);
                                        bundle1.putString("qrcodesoure", source);
                                        bundle1.putString("identifier", identifier);
                                        // Station codes set the type and gun number to 1 rather
                                        // than reading them from the code.
                                        bundle1.putInt("weixinType", 1);
                                        bundle1.putBoolean("fromWeixin", true);
                                        bundle1.putInt("weixingunNum", 1);
                                        startActivity(ConfirmOrderActivity.class, bundle1);
                                    } else if ("deposit".equals(action) || "v2/rechargePage".equals(action)) {
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("qrcodesoure", source);
                                        bundle1.putString("gcode", gcode);
                                        startActivity(AccontRechargeActivity.class, bundle1);
                                    } else if (action.contains("v2/canadianMange")) {
                                        startActivity(SignInActivity.class, new Bundle());
                                    } else if (action.contains("commoddetail") || action.contains("v2/commoddetail")) {
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("cdcode", cdCode);
                                        startActivity(MallDetailActivity.class, bundle2);
                                    }
                                }
                            }
                        }

                    } else {
                        // Reached when the result intent is null.
                        Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters what initData registered; netReceiver is unregistered without a guard, so
        // initReceiver must have run before this.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        unregisterDownloadReceiver();
        unregisterReceiver(netReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(SiteListEvent siteListEvent) {
        LogUtils.e("SiteListEvent0");
        position = 1;
        initStatus(false);
        siteFragment.searName = siteListEvent.name;
        siteFragment.state = 3;
        setSwitch(llQuotation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(CouponEvent couponEvent) {
        position = 0;
        initStatus(false);
        setSwitch(llIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(RouteListEvent exitEvent) {
        position = 2;
        initStatus(false);
        setSwitch(llTransaction);
    }


    @Override
    public void onConfirmDialogButtonClick(boolean isCollectionBill, int resltCode) {
        if (isCollectionBill) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE_CAMERA, STORAGE_REQUEST_CAMERA_CODE);
            } else {
                startActivityForResult(new Intent(this, Page_QR.class), REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. The request code chooses what resumes: location
        // tracking in the site or route fragment, a phone call from the mine, index or site
        // fragment, an ActivityEvent post, or the scanner.
        if (grantResults.length > 0) {
            LogUtils.e("jsh", "grantResults[0]:" + grantResults[0]);
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 0x64) {
                    siteFragment.startContinueLocation();
                } else if (requestCode == 0xc8) {
                    EventBus.getDefault().post(new ActivityEvent());
                } else if (requestCode == 0xca) {
                    mMineFragment.callPhone();
                } else if (requestCode == 0xcb) {
                    mIndexFragment.callPhone();
                } else if (requestCode == 0x65) {
                    routeFragment.startContinueLocation();
                } else if (requestCode == 0xcc) {
                    LogUtils.e("jsh", "requestCode:" + requestCode);
                    siteFragment.callPhone();
                } else if (requestCode == STORAGE_REQUEST_CAMERA_CODE
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, Page_QR.class), REQUEST_CODE);
                }
            } else {
                // A denial of the first permission sets the FINE_LOCATION flag, whatever the
                // request code.
                SharedPreferencesUtil.writeBoolean("FINE_LOCATION", true);
            }
        }
    }


    /**
     * This field and the five below hold the result of the last version check; update fills them,
     * and UpdateApp and onConfirmDialogButtonClick read them.
     */
    private String apkUrl = "";
    private String updateTitle = "发现新版本";
    private String updateContent = "";
    private String verisonName = "";
    private String lastVersion;
    private String dowanLoadUrl;

    /**
     * Reads the installed version name, then asks the server for the latest version. When the
     * server has a newer one, it caches the URL and file name, deletes cached files of other
     * versions, and shows UpdateDialog unless updateType is 0. updateType 1 makes the dialog
     * forced. Server failures are ignored.
     */
    private void update() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            verisonName = packageInfo.versionName;
            LogUtils.e("jsh", "dd:" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Both tabs are shown before the request, so they stay visible unless the reply hides
        // them.
        llTransaction.setVisibility(View.VISIBLE);
        llQuotation.setVisibility(View.VISIBLE);
        loginDao.getVersion(this, false, new RxNetCallback<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity response) {
                if (response != null) {
                    // An update is offered only when lastVersion is non-empty and compareVersion
                    // returns a positive value for it against the installed version name.
                    if (!TextUtils.isEmpty(response.lastVersion) && VersionUtil.compareVersion(response.lastVersion, verisonName) > 0) {
                        updateContent = response.content;
                        lastVersion = response.lastVersion;
                        apkUrl = response.downloadUrl;
                        dowanLoadUrl = response.downloadUrl;
                        // Searching from index 10 skips the slashes after the scheme, so indexHx
                        // is the slash that ends the host. fileName is the text after the last
                        // slash, so a URL ending "/apk/v2.apk" gives "v2.apk".
                        int indexHx = dowanLoadUrl.indexOf("/", 10);
                        String url = dowanLoadUrl.substring(0, indexHx + 1);
                        String fileUri = dowanLoadUrl.substring(indexHx, dowanLoadUrl.length());
                        int indexHx1 = dowanLoadUrl.lastIndexOf("/");
                        fileName = dowanLoadUrl.substring(indexHx1 + 1, dowanLoadUrl.length());
                        LogUtils.e("jsh", "url::" + url);
                        LogUtils.e("jsh", "uri:" + fileUri);
                        LogUtils.e("jsh", "fileName:" + fileName);
                        VersionDownload.getDownload(MainActivity.this);
                        // remove downloaded packages of older versions
                        File multi_file = new File(VersionDownload.path);
                        // Keeps only files whose name contains lastVersion, so an APK already
                        // downloaded for this version stays for onConfirmDialogButtonClick to
                        // reuse.
                        if (multi_file.exists()) {
                            for (File file : multi_file.listFiles()) {
                                LogUtils.e("jsh", "file.getName():" + file.getName());
                                if (!file.getName().contains(lastVersion)) {
                                    LogUtils.e("jsh", "file.getName():" + "delete");
                                    file.delete();
                                }
                            }
                        }
                        boolean isForceUpdate = false;
                        if (response.updateType != 0) {
                            if (response.updateType == 1) {
                                isForceUpdate = true;
                            }
                            UpdateDialog exitDialog = new UpdateDialog(MainActivity.this, updateContent, lastVersion, isForceUpdate);
                            exitDialog.showDialog(MainActivity.this::onConfirmDialogButtonClick);
                        }
                    }
                    // A particular channel value together with status 0 hides the two middle tabs,
                    // even when no update is offered.
                    if ("xiaomi".equals(response.channel) && response.status == 0) {
                        llTransaction.setVisibility(View.GONE);
                        llQuotation.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String reason, String errcode) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Configures the update library with Wi-Fi and MD5 checks, an always-shown download dialog and
     * the forced flag. It then starts the library with apkUrl, updateTitle and updateContent, so
     * update must have succeeded first. A failed MD5 check shows a toast.
     */
    public void UpdateApp(boolean isForceUpdate) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setAlwaysShowDownLoadDialog(true);
        updateConfig.setNotifyImgRes(R.mipmap.logo);
        updateConfig.setForce(isForceUpdate);
        updateConfig.setShowDownloadingToast(false);
        updateConfig.setServerVersionName(lastVersion);
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setUpdateBtnBgRes(R.drawable.login_btn_bg);
        UpdateAppUtils
                .getInstance()
                .apkUrl(apkUrl)
                .updateTitle(updateTitle)
                .updateContent(updateContent)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result) {
                            Toast.makeText(MainActivity.this, "Md5检验未通过，请晚些再更新！", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .update();

    }

    /**
     * Download callback that installs the file when it exists and canceDiaLog is set. It shows a
     * toast when the file is missing or when installing throws.
     */
    private VersionDownload.DownloadLisenter lisenter = new VersionDownload.DownloadLisenter() {
        @Override
        public void success(File file, String url) {
            try {
                LogUtils.e("jsh", "apk:" + file.getPath());
                LogUtils.e("jsh", "apk:" + file.exists());
                if (file.exists()) {
                    if (VersionDownload.canceDiaLog) {
                        VersionDownload.installApk(file);
                    }
                } else {
                    ToastUtil.showShort("版本更新异常:安装包不存在");
                }
            } catch (Exception e) {
                ToastUtil.showShort("版本更新异常:请联系技术人员处理");
            }
        }

        @Override
        public void error(File file, String url) {
        }
    };

    @Override
    public void onConfirmDialogButtonClick(int id) {
        // id 0 is the update dialog's confirm. A cached file for this version is installed
        // directly. Otherwise canceDiaLog is set so the download receiver shows progress, and
        // DownloadService fetches the URL into that file name.
        if (id == 0) {
            LogUtils.e("jsh", "dowanLoadUrl:" + dowanLoadUrl);
            // Nothing happens when no update URL has been cached by update.
            if (!TextUtils.isEmpty(dowanLoadUrl) && dowanLoadUrl.length() > 11) {
                int indexHx = dowanLoadUrl.indexOf("/", 10);
                String url = dowanLoadUrl.substring(0, indexHx + 1);
                String fileUri = dowanLoadUrl.substring(indexHx, dowanLoadUrl.length());
                int indexHx1 = dowanLoadUrl.lastIndexOf("/");

                fileName = dowanLoadUrl.substring(indexHx1 + 1, dowanLoadUrl.length());
                LogUtils.e("jsh", "url::" + url);
                LogUtils.e("jsh", "uri:" + fileUri);
                LogUtils.e("jsh", "fileName:" + fileName);
                VersionDownload.getDownload(MainActivity.this);
                // The same directory that the older-version cleanup in update scans.
                String path = VersionDownload.path + "/" + fileName;
                File file = new File(path);
                LogUtils.e("jsh", "getPath:" + file.getPath());
                LogUtils.e("jsh", "exists:" + file.exists());

                if (file.exists()) {
                    LogUtils.e("jsh", "exists:" + file.length() / 1024);
                    VersionDownload.installApk(file);
                } else {
                    // not downloaded yet: start the download service
                    VersionDownload.canceDiaLog = true;
                    DownloadService.startDownload(MainActivity.this, dowanLoadUrl, fileName);
                }
            }

        }
    }

    private void showActivityTag() {
    }
}
