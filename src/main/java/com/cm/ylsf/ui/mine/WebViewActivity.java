/*
 * Shows a web page in a WebView under a title bar and lets the page open a share dialog. launch
 * passes the title and URL as extras. onCreate binds the layout and creates a SharePresenter for
 * this view, then reads the extras, builds the title bar, configures the WebView and loads the
 * URL. Page JavaScript calls share_page.onJsCallback, which opens a dialog with three targets.
 * Each target builds a share link carrying the user id and a share type code, shares it through
 * the UMeng ShareAction, and on success reports the type and link through presenter.share. The
 * page's own title replaces the bar title only when no title was passed.
 */
package com.cm.ylsf.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityWebLayoutBinding;
import com.cm.ylsf.ui.mine.auth.ShareContract;
import com.cm.ylsf.ui.mine.auth.SharePresenter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebViewActivity extends BaseActivity implements ShareContract.View {
    public final static String TAG = WebViewActivity.class.getSimpleName();
    private ActivityWebLayoutBinding binding;
    private String url;
    private String title;

    private Gson gson = new Gson();
    TitleModule titlemodule;
    /**
     * Filled only through setPresenter; the share success callbacks call it directly.
     */
    private ShareContract.Presenter presenter;
    /**
     * Written by the chosen share target just before sharing and read back in onResult, so the
     * link reported is the one shared; a later click overwrites it.
     */
    private String share_url = "";

    /**
     * The extra keys protocolTitle and protocolUrl must match those read in getIncomingData.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("protocolTitle", title);
        intent.putExtra("protocolUrl", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new SharePresenter(this);
        // The extras must be read first because initTitle and initData use title and url.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .fitsSystemWindows(true)                      //解决状态栏和布局重叠问题
                .statusBarDarkFont(true, 0.2f)                 //状态栏字体是深色
                .init();
    }

    public void getIncomingData() {
        title = getIntent().getStringExtra("protocolTitle");
        url = getIntent().getStringExtra("protocolUrl");
    }

    @Override
    public void showError(int message) {
        showErrorToast(message);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ShareContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Turns cookie acceptance on, removes session cookies and syncs, so each load in initData
     * starts without session cookies from earlier pages; the url argument is not read.
     */
    public static void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
    }

    private void initWebParams() {
        Log.d(TAG, "web view init..");
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A cached copy is used whenever one exists, even if stale; the network is used only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Together with overview mode, this lays the page out at its wide viewport and zooms out
        // to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // Exposed to page JavaScript as the global object share_page; only methods annotated with
        // @JavascriptInterface are callable from the page.
        binding.webView.addJavascriptInterface(new JsCallback() {
            @JavascriptInterface
            @Override
            public void onJsCallback() {
                DialogUtil.showShareDialog(WebViewActivity.this, new DialogUtil.ShareClick() {
                    @Override
                    public void onWxClick() {
                        // The link carries the current user's id and share type W. The three
                        // handlers differ only in this code (W, WP, Q) and the target platform.
                        share_url = "https://app.sharehub.example/share/share_page_web/login.html?sharedUserId=" + ContextConfigs.getInstance().getUserInfo().getUserInfoId() + "&shareType=W";
                        UMWeb web = new UMWeb(share_url);
                        web.setTitle("车友禄欢迎您");//标题
                        web.setThumb(new UMImage(getContext(), R.drawable.icon_logo));  //缩略图
                        web.setDescription("一条美妙的分享");//描述
                        new ShareAction(WebViewActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        // Progress is shown when sharing starts and dismissed by
                                        // each of the other three callbacks.
                                        showProgress();
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        dismissProgress();
                                        // Only a completed share is reported to the presenter,
                                        // with the same type code that was put in the link.
                                        presenter.share("W", share_url);
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        // The error message is shown before the progress is
                                        // dismissed; no report goes to the presenter.
                                        showTip(throwable.getMessage());
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        dismissProgress();
                                    }
                                })
                                .share();
                    }

                    @Override
                    public void onPyqClick() {
                        // Share type WP pairs with the WEIXIN_CIRCLE platform.
                        share_url = "https://app.sharehub.example/share/share_page_web/login.html?sharedUserId=" + ContextConfigs.getInstance().getUserInfo().getUserInfoId() + "&shareType=WP";
                        UMWeb web = new UMWeb(share_url);
                        web.setTitle("车友禄欢迎您");//标题
                        web.setThumb(new UMImage(getContext(), R.drawable.icon_logo));  //缩略图
                        web.setDescription("一条美妙的分享");//描述
                        new ShareAction(WebViewActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        showProgress();
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        dismissProgress();
                                        // Reports the WP share with the link just built.
                                        presenter.share("WP", share_url);
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        showTip(throwable.getMessage());
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        dismissProgress();
                                    }
                                })
                                .share();
                    }

                    @Override
                    public void onQqClick() {
                        // Share type Q pairs with the QQ platform.
                        share_url = "https://app.sharehub.example/share/share_page_web/login.html?sharedUserId=" + ContextConfigs.getInstance().getUserInfo().getUserInfoId() + "&shareType=Q";
                        UMWeb web = new UMWeb(share_url);
                        web.setTitle("车友禄欢迎您");//标题
                        web.setThumb(new UMImage(getContext(), R.drawable.icon_logo));  //缩略图
                        web.setDescription("一条美妙的分享");//描述
                        new ShareAction(WebViewActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        showProgress();
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        dismissProgress();
                                        // Reports the Q share with the link just built.
                                        presenter.share("Q", share_url);
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        showTip(throwable.getMessage());
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        dismissProgress();
                                    }
                                })
                                .share();
                    }
                });
            }
        }, "share_page");

        // Setting a plain WebViewClient keeps link navigation inside this WebView rather than
        // handing URLs to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar updates only while visible and is hidden at 100, so later navigations in
                // the same WebView show no progress.
                if (binding.webProgress.getVisibility() == View.VISIBLE) {
                    binding.webProgress.setProgress(newProgress);
                    if (newProgress == 100) {
                        binding.webProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String receiveTitle) {
                super.onReceivedTitle(view, receiveTitle);
                // The page title is used only when the launch title was null or empty; otherwise
                // the passed title stays.
                if (TextUtils.isEmpty(title))
                    titlemodule.setActionTitle(receiveTitle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears cache, form data and history and destroys the WebView before the activity's own
        // teardown.
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    private void initData() {
        // Cookies are reset before the first load so that load starts without session cookies.
        synCookies(WebViewActivity.this, "");
        Log.e(TAG, "init url:" + url);
        binding.webView.loadUrl(url);
    }

    private void initViews() {

        initWebParams();
    }

    private void initTitle() {
        // Created before the WebView loads, because onReceivedTitle writes to titlemodule.
        titlemodule = new TitleModule(binding.titleContainer);
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setActionTitle(title);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Callback type for the object registered as share_page; its single method takes no arguments
     * from the page.
     */
    public interface JsCallback {
        void onJsCallback();
    }
}
