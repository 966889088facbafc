/*
 * Profile tab that shows the user's avatar, phone number and authentication state, and links to
 * settings, authentication, tasks, wallet, profile editing and two web pages. The MinePresenter
 * created in initView sets itself on this fragment through setPresenter. loadData,
 * pull-to-refresh, an "auth_success" bus event and a return from profile editing each trigger
 * presenter requests. The results come back through handleUserInfo, handleAuth and
 * completeRefresh, and onDestroy recycles the presenter.
 */
package com.cm.ylsf.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.FragmentMineLayoutBinding;
import com.cm.ylsf.ui.mine.auth.AuthActivity;
import com.cm.ylsf.ui.mine.mytask.MyTaskListActivity;
import com.cm.ylsf.ui.mine.setting.SettingActivity;
import com.cm.ylsf.ui.wallet.MyWalletActivity;
import com.elnovio.baselib.BaseBindingFragment;
import com.elnovio.baselib.net.response.AuthBean;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.UIUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import me.bzcoder.easyglide.EasyGlide;

public class MineFragment extends BaseBindingFragment<FragmentMineLayoutBinding> implements MineContract.View {

    /**
     * Assigned only in setPresenter; every click, refresh and callback path below assumes it is
     * already set.
     */
    private MineContract.Presenter presenter;


    @Override
    protected void initView() {
        // Must run before any listener below can fire, since each of them calls through presenter.
        new MinePresenter(this);
        setOnClickListener(binding.setting, binding.auth, binding.task, binding.wallet, binding.linShare,binding.lin1,binding.lin3);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getUserInfo();
                presenter.getAuthStatus();
            }
        });

        // Observing with this fragment as lifecycle owner ties the subscription to the fragment's
        // lifecycle. Only the auth status is fetched again here, not the user info.
        LiveEventBus.get("auth_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String res) {
                presenter.getAuthStatus();
            }
        });

    }


    @Override
    protected void loadData() {
        // Both requests run at the same time, and each one calls completeRefresh when it replies,
        // so the first reply to arrive dismisses the progress.
        showProgress();
        presenter.getUserInfo();
        presenter.getAuthStatus();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (v == binding.auth) {
            startActivity(new Intent(getActivity(), AuthActivity.class));
        } else if (v == binding.task) {
            startActivity(new Intent(getActivity(), MyTaskListActivity.class));
        } else if (v == binding.wallet) {
            startActivity(new Intent(getActivity(), MyWalletActivity.class));
        } else if (v == binding.linShare) {
            WebViewActivity.launch(getActivity(),"","https://app.vendor.example/share/share_page_app/login.html");
            dismissProgress();

        }

        else if (v == binding.lin1) {
            Intent intent = new Intent(getContext(), ModifyMyUserInfoActivity.class);
            // Request code 10010 is matched in onActivityResult so that the user info is reloaded.
            startActivityForResult(intent, 10010);
        }
        else if (v == binding.lin3) {
            WebViewActivity.launch(getActivity(),"","https://app.vendor.example/ad_task/index.html?task=new.png");
            dismissProgress();

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including an edit the user cancelled.
        if (requestCode == 10010) {
            presenter.getUserInfo();
        }
    }


    @Override
    public void showError(int msgResId) {
        showErrorToast(msgResId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        binding.srl.setRefreshing(false);
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUserInfo(UserInfo info) {
        EasyGlide.loadRoundCornerImage(getContext(), info.getUserImg(), UIUtils.dp2px(24), 0, binding.ivHead, R.drawable.icon_head);
        binding.tvPhone.setText(info.getUserPhone());
    }

    @Override
    public void handleAuth(AuthBean bean) {
        if (bean == null) {
            return;
        }
        // Only counts as authenticated when both states equal 1. For example, Jsz 1 with Xsz 0
        // shows the unauthenticated label.
        if (bean.getJszState() == 1 && bean.getXszState() == 1) {
            binding.authState.setText("已认证");
        } else {
            binding.authState.setText("未认证");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.recycle();
        }
    }
}
