/*
 * Shows the user's wallet: total earnings, available balance, the difference between them, and a
 * list of profit and withdrawal entries. initView constructs a WalletPresenter and then calls
 * presenter.postWallet, which relies on the presenter field having already been filled through
 * setPresenter. The reply arrives in handleWallet, which fills the text views and refills the same
 * datas list that walletAdapter renders. A post to the "wallet" LiveEventBus key reloads
 * everything, and the advance button passes the last good response on to CashAdvanceActivity.
 */
package com.cm.ylsf.ui.wallet;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityMyWalletLayoutBinding;
import com.cm.ylsf.ui.mine.cashadvance.CashAdvanceActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.WalletBean;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseBindingActivity<ActivityMyWalletLayoutBinding> implements WalletContract.View {
    private WalletContract.Presenter presenter;
    private walletAdapter adapter;
    /**
     * Passed to the adapter's constructor; handleWallet clears and refills this list in place
     * rather than reassigning it, then notifies the adapter.
     */
    private List<WalletBean.DataBean.DbProfitEntityListBean> datas = new ArrayList<>();
    /**
     * Holds the last response with code 200, and stays null until one arrives; onClick depends on
     * that null check.
     */
    private WalletBean walletBean;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule mTitle = new TitleModule(binding.titleContainer);
        mTitle.setActionLeftIcon(R.drawable.icon_back_black);
        mTitle.setActionTitle("钱包");
        mTitle.setLeftEvent(v -> {
            finish();

        });
    }

    @Override
    protected void initView() {
        initTitle();
        super.initView();
        // The presenter field is assigned only in setPresenter, so the call on the next lines
        // needs this construction to have reached it; otherwise presenter is still null.
        new WalletPresenter(this);
        setOnClickListener(binding.tvAdvance);
        presenter.postWallet();
        adapter = new walletAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout_view, binding.rv);
        //钱包刷新
        LiveEventBus.get("wallet", String.class).observe(
                this, new Observer<String>() {
                    @Override
                    public void onChanged(String actionFocusMessage) {
                        // Any value posted under "wallet" repeats the whole request; the string
                        // payload itself is ignored.
                        presenter.postWallet();
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvAdvance) {
            // Until a successful response has been stored, there is no account to read, so only a
            // tip is shown.
            if (walletBean == null) {
                showTip("暂无数据!");
                return;
            }
            // Sends the account's zfbId together with the available amount, converted to a string.
            CashAdvanceActivity.launch(getContext(), walletBean.getData().getDbAccountEntity().getZfbId(), walletBean.getData().getDbAccountEntity().getAmount() + "");
        }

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
    public void setPresenter(WalletContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleWallet(WalletBean walletBean) {
        // Replies with any code other than 200 are dropped, so the earlier walletBean and the
        // values already on screen stay.
        if (walletBean.getCode() != 200) return;
        this.walletBean = walletBean;
        binding.earningsAmount.setText(NumberDealUtil.MoveZero(walletBean.getData().getDbAccountEntity().getAmountAll() + ""));
        binding.tvAccountBalance.setText(NumberDealUtil.MoveZero(walletBean.getData().getDbAccountEntity().getAmount() + ""));
        // The third figure is total minus available; for example, 150.5 total and 100.0 available
        // gives 50.5, which is then passed through MoveZero.
        double cashBalance = walletBean.getData().getDbAccountEntity().getAmountAll() - walletBean.getData().getDbAccountEntity().getAmount();
        binding.tvCashBalance.setText(NumberDealUtil.MoveZero(cashBalance + ""));
        // A null list only hides tv2 with INVISIBLE, which keeps its space, and switches lin1 to
        // layout_bg; datas is left as it was.
        if (walletBean.getData().getDbProfitEntityList() != null) {
            datas.clear();
            datas.addAll(walletBean.getData().getDbProfitEntityList());
            adapter.notifyDataSetChanged();
            binding.tv2.setVisibility(View.VISIBLE);
            binding.lin1.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            binding.lin1.setBackgroundColor(getResources().getColor(R.color.layout_bg));
            binding.tv2.setVisibility(View.INVISIBLE);
        }
    }
}
