/*
 * Shows one page in this screen, chosen by intent extras: either a URL or HTML string given
 * directly in mUrl, or content fetched through SiteDao. initData reads the extras and the stored
 * user JSON, sets the title, and then either loads mUrl at once or branches on fromSource to one
 * fetch method. Each fetch callback sends its result either to init, which loads it into the
 * WebView, or to the TextView inside scrollView as parsed HTML. The isUrl field, shared by every
 * init call, decides whether a string is loaded as an address or as inline markup.
 */
package com.galnevex.mjsj.activity.mine;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.TitleBarView;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.login.response.UserBean;

public class GXWebViewActivity extends RvBaseActivity {

    @BindView(R.id.webview)
    WebView registerWebView;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    /**
     * When mUrl is non-empty it takes precedence over fromSource, and it is passed to init, which
     * treats it according to isUrl.
     */
    private String id, title, mUrl;
    /**
     * Defaults to true, so init loads its argument as a URL unless the intent sets isUrl to false.
     * In that case the argument is wrapped in html tags and loaded as markup.
     */
    boolean isUrl = true;

    Gson gson = new Gson();
    /**
     * Parsed from the stored userData JSON and left null when nothing is stored. getWxmpUrl then
     * leaves the mid parameter empty.
     */
    UserBean.BussDataBean bussDataBean = null;

    /**
     * Stays 0 when the extra is absent. With an empty mUrl, 0 matches no branch in initData, so
     * nothing is loaded.
     */
    private int fromSource;
    @Override
    public int setLayoutResID() {
        return R.layout.activity_gxweb_view;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each extra is read only when present, so absent extras keep the field defaults: null
        // strings, isUrl true and fromSource 0.
        if (getIntent().getSerializableExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getSerializableExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getSerializableExtra("isUrl") != null) {
            isUrl = getIntent().getBooleanExtra("isUrl", true);
        }
        if (getIntent().getSerializableExtra("fromSource") != null) {
            fromSource = getIntent().getIntExtra("fromSource", 0);
        }
        if (getIntent().getSerializableExtra("mUrl") != null) {
            mUrl = getIntent().getStringExtra("mUrl");
        }

        String str = SharedPreferencesUtil.readString("userData");
        LogUtils.e("jsh", "str:" + str);
        if (!TextUtils.isEmpty(str)) bussDataBean = gson.fromJson(str, UserBean.BussDataBean.class);
        LogUtils.e("jsh", "str:" + mUrl);
        // title is null when the extra is missing.
        titleBar.setCenterText(title);

        if (!TextUtils.isEmpty(mUrl)) {
            LogUtils.e("jsh", "mUrl:" + mUrl);
            init(mUrl);
        } else {
            // Only 2 and 3 switch to the scrollable TextView. Values 1, 5 and 6 keep the WebView
            // and feed it through init. Any other value loads nothing.
            if (fromSource == 1) {
                getWxmpUrl();
            } else if (fromSource == 2) {
                // The WebView is hidden and the scroll view shown before the request starts, so
                // the TextView is the visible area once the agreement text arrives.
                registerWebView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                agreement1();
            } else if (fromSource == 3) {
                registerWebView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                agreement2();
            } else if (fromSource == 5) {
               agreement3();
            } else if (fromSource == 6) {
               agreement4();
            }
        }
    }

    /**
     * Configures the WebView and then loads dataBeans. It is called from initData and from the
     * getWxmpUrl, agreement3 and agreement4 callbacks, so it may run after the request returns.
     */
    private void init(String dataBeans) {
        WebSettings setting = registerWebView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setJavaScriptEnabled(true);//支持js
        setting.setBuiltInZoomControls(true);  //显示放大缩小 controler
        setting.setSupportZoom(true);  //可以缩放
        // Overview mode together with a wide viewport zooms the page out to fit the screen width.
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);

        setting.setDomStorageEnabled(true);

        registerWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        registerWebView.setInitialScale(3);
        registerWebView.requestFocus(View.FOCUS_DOWN);
        // shouldOverrideUrlLoading loads every link in this same WebView and returns true, so
        // navigation stays inside the screen instead of going to another app.
        registerWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //拒绝无效证书
            }
        });
        LogUtils.e("jsh","isUrl:"+isUrl);
        if (!isUrl) {
            // A null base URL means relative links in the markup do not resolve. For example,
            // "<p>x</p>" is loaded as "<html><p>x</p></html>".
            registerWebView.loadDataWithBaseURL(null, "<html>" + dataBeans + "</html>", "text/html", "utf-8", null);
        } else {
            LogUtils.e("jsh","url:"+dataBeans);
            registerWebView.loadUrl(dataBeans);
        }
    }

    /**
     * 获公众号地址
     */
    private void getWxmpUrl() {
        ((SiteDao) createRequestData).getWxmpUrl(this, true, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String appid) {
                if (!TextUtils.isEmpty(appid)) {
                    // The address is the returned base followed by the cooperation path and the
                    // user's id. For example, base X and id 12 give
                    // "X/vue/cooperation.html?mid=12". Without bussDataBean it ends in "mid=".
                    String url = appid + "/vue/cooperation.html?mid=";
                    if (bussDataBean != null) {
                        url = url + bussDataBean.getId();
                    }
                    init(url);
                }
            }

            // A failure reported through onFail shows no message, and the page stays blank.
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    private void agreement1() {
        ((SiteDao) createRequestData).agreement1(this, true, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    // From API 24 the flags overload of Html.fromHtml is used. Older devices use
                    // the single-argument form, which exists there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        text.setText(Html.fromHtml(data,Html.FROM_HTML_MODE_COMPACT));
                    }else {
                        text.setText(Html.fromHtml(data));
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    private void agreement2() {
        ((SiteDao) createRequestData).agreement2(this, true, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        text.setText(Html.fromHtml(data,Html.FROM_HTML_MODE_COMPACT));
                    }else {
                        text.setText(Html.fromHtml(data));
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }
    private void agreement3() {
        ((SiteDao) createRequestData).agreement3(this, true, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    // The returned string goes through init, so it is loaded as a URL or as inline
                    // HTML depending on the isUrl extra.
                    init(data);
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }
    private void agreement4() {
        ((SiteDao) createRequestData).agreement4(this, true, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    init(data);
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }
    @Override
    public void initListener() {

    }

    @Override
    public SiteDao onCreateRequestData() {
        // The fetch methods cast the inherited createRequestData to SiteDao, which matches the
        // type returned here.
        return new SiteDao();
    }
}
