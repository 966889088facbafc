/*
 * Shows one task's details: a card with its name, duration, amount and start/end time, and the
 * task's detail page in an embedded WebView. Taking the task runs in steps. The submit tap asks
 * the presenter for the driver status, and a success leads to the location permission request. A
 * grant opens TaskConfirmActivity for the same task id. A failed status with code 512 opens the
 * auth screen instead. The screen finishes when any value is posted on the task_receive channel,
 * which the confirm screen posts on, or when handleReceiveSuc is called.
 */
package com.cm.ylsf.ui.home.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import com.cm.basewidgets.aop.SingleClick;
import com.cm.ylsf.R;
import com.cm.ylsf.databinding.AcitivityTaskDetailsLayoutBinding;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.mine.auth.AuthActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.Taskbean;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import me.bzcoder.easyglide.EasyGlide;

public class TaskDetailsActivity extends BaseBindingActivity<AcitivityTaskDetailsLayoutBinding> implements TaskDetailsContract.View {
    private String taskId;
    private TaskDetailsContract.Presenter presenter;
    private Taskbean taskbean;

    /**
     * The id goes in the task_id extra, the same key TaskConfirmActivity reads, so the stored
     * taskId can be passed on unchanged.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("task_id", id);
        context.startActivity(intent);
    }

    /**
     * Must run before initWebView: the WebViewClient set at the end here is replaced by the one
     * initWebView sets, and that later one handles page loads.
     */
    private void initWebParams() {
        Log.d(TAG, "web view init..");
        WebSettings ws = binding.webView.getSettings();
        // 设置与Js交互的权限
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached content is used whenever present, even if stale, and the network only when
        // nothing is cached.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        // 使页面自适应屏幕大小
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true); // 设置允许访问文件数据
        ws.setDomStorageEnabled(true); // 设置是否支持DOM存储
        ws.setAppCacheEnabled(true); // 设置是否启用应用缓存
        ws.setDatabaseEnabled(true); // 设置是否启用数据库存储

        // The object is exposed to page script under the name share_page; its callback does
        // nothing here.
        binding.webView.addJavascriptInterface(new WebViewActivity.JsCallback() {
            @Override
            @JavascriptInterface
            public void onJsCallback() {
            }
        }, "share_page");

        binding.webView.setWebViewClient(new WebViewClient() {
        });
        // Progress updates are received and ignored.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy runs; clearCache(true) also removes
        // cached files on disk.
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
        if (presenter != null) {
            presenter.recycle();
        }
        super.onDestroy();
    }

    /**
     * Turns cookie acceptance on, drops session cookies and then syncs the store, so the detail
     * page starts without the previous session's cookies.
     */
    public static void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void initView() {
        super.initView();
        initWebParams();

        taskId = getIntent().getStringExtra("task_id");

        // As on the confirm screen, the presenter field is set only through setPresenter, which
        // must have happened before getTaskDetails below runs.
        new TaskDetailsPresenter(this);
        initTitle();
        initWebView();

        // Dismissed through completeRefresh when the presenter reports back.
        showProgress();
        presenter.getTaskDetails(taskId);

        synCookies(this, "");

        setOnClickListener(binding.tvSubmit);

        // Finishes this screen on any value posted on task_receive, such as the post the confirm
        // screen sends from its dialog; the value itself is ignored.
        LiveEventBus
                .get("task_receive", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String value) {
                        finish ();
                    }
                });
    }

    private void initWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理
            }
        });
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("任务详情");
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(android.view.View view) {
        if (view == binding.tvSubmit) {
            // 接口校验，实名认证
            presenter.getDriverStatus(taskId);
            showProgress("检查中。。。");
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(TaskDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleTask(Taskbean taskbean) {
        if (taskbean == null) {
            return;
        }
        this.taskbean = taskbean;
        binding.taskLayout.tvTaskName.setText(taskbean.getTaskName());
        binding.taskLayout.tvTaskTime.setText("期限：" + taskbean.getTaskDuration() + "天");
        binding.taskLayout.amount.setText(NumberDealUtil.MoveZero("" + taskbean.getTaskAmount()));
        binding.startEndTime.setText(taskbean.getStartTime() + "/" + taskbean.getEndTime());
        // The WebView loads the task's detail URL only here, once the task has arrived, so it is
        // blank until then.
        binding.webView.loadUrl(taskbean.getTaskDetail());
        EasyGlide.loadImage(getContext(), taskbean.getTaskPic(), binding.taskLayout.taskImg);
        // Only status 0 enables the claim button; -1 and 1 grey it out, and any other value leaves
        // the button as it was.
        switch (taskbean.getTaskStatus()) {
            case -1:
                binding.taskLayout.taskStatus.setText("未开始");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#23CF6D"));
                binding.tvSubmit.setEnabled(false);
                binding.tvSubmit.setText("未开始");
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_gray));
                break;
            case 0:
                binding.taskLayout.taskStatus.setText("进行中");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#0FB5F9"));
                binding.tvSubmit.setEnabled(true);
                binding.tvSubmit.setText("领取");
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_blue));
                break;
            case 1:
                binding.taskLayout.taskStatus.setText("已结束");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#F9C500"));
                binding.tvSubmit.setEnabled(false);
                binding.tvSubmit.setText("已结束");
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_gray));
                break;
        }
        // Places left (getTaskNum), as on the confirm screen. Zero or less overrides the status
        // switch above.
        if (taskbean.getTaskNum() <= 0) {
            binding.tvSubmit.setEnabled(false);
            binding.tvSubmit.setText("已领完");
            binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_gray));
        }
    }

    @Override
    public void handleDriverStatus(boolean isSuc, int driverStatus) {
        // On success it moves on to location permission, and handleLocationPermissionGranted is
        // called once the permission is granted.
        if (isSuc) {
            reqLocationPermission();
        } else {
            // Only code 512 opens the auth screen; any other failure code does nothing here.
            if (driverStatus == 512) {
                startActivity(new Intent(this, AuthActivity.class));
            }
        }
    }

    @Override
    protected void handleLocationPermissionGranted() {
        super.handleLocationPermissionGranted();
        // Permission is only checked here, and the location is taken on the confirm screen, which
        // requests permission again on its own submit.
        TaskConfirmActivity.launch(getContext(), taskId);
    }

    @Override
    public void handleReceiveSuc() {
        // Finishes and posts on task_receive, so any other screen observing that channel reacts as
        // well.
        finish ();
        LiveEventBus.get("task_receive").post("");
    }
}
