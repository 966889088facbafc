/*
 * Withdrawal screen: it shows the zfb string and the available balance passed in the launch
 * extras, validates the typed amount, and submits it through AdvancePresenter. The presenter
 * reports back through completeRefresh, which dismisses progress, and then handleSuc, which only
 * accepts code 200, or showTip on failure. A successful withdrawal posts on the LiveEventBus key
 * "wallet" and closes the screen.
 */
package com.cm.ylsf.ui.mine.cashadvance;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityCashAdvanceLayoutBinding;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.utils.MoneyInputFilter;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class CashAdvanceActivity extends BaseBindingActivity<ActivityCashAdvanceLayoutBinding> implements AdvanceContract.View {
    /**
     * Assigned only in setPresenter; the AdvancePresenter built in initView is not stored anywhere
     * else in this class, so the withDraw call in onClick needs setPresenter to have been called
     * first.
     */
    private AdvanceContract.Presenter presenter;
    private String zfbId, allAmount;

    @Override
    protected void initView() {
        super.initView();
        new AdvancePresenter(this);

        initTitle();
        setOnClickListener(binding.tvAdvance);
        zfbId = getIntent().getStringExtra("zfb");
        allAmount = getIntent().getStringExtra("amount");
        binding.zfb.setText(zfbId);
        // The filter is configured for two decimal places on the amount field.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        binding.amount.setFilters(new InputFilter[]{moneyInputFilter});
        binding.allAmount.setText("可转出金额"+ NumberDealUtil.MoveZero(allAmount)+"元");

    }

    /**
     * amount is the balance as a string; onClick parses it with Double.parseDouble, so it must be
     * numeric.
     */
    public static void launch(Context context,String zfb,String amount) {
        Intent intent = new Intent(context, CashAdvanceActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("zfb", zfb);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvAdvance) {
            // Checks run in order: empty text, zero balance, zero amount, amount above balance;
            // only when all pass is the trimmed text sent. Example: balance "50.00" and input "60"
            // gives 60.0 > 50.0, so a tip is shown and no request is made; input "50" equals the
            // balance and is sent.
            if (TextUtils.isEmpty(binding.amount.getText().toString())) {
                showTip("金额不能为空");
                return;
            }
            double amount = Double.parseDouble(binding.amount.getText().toString());
            double all = Double.parseDouble(allAmount);
            if (all == 0.00) {
                showTip("账户余额为0");
                return;
            }
            if (amount == 0.00) {
                showTip("提现金额为0");
                return;
            }
            if (amount > all) {
                showTip("提现金额不能超过余额！");
                return;
            }
            presenter.withDraw(binding.amount.getText().toString().trim());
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

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("提现");
        titleModule.setLeftEvent(view -> {
            finish();
        });
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(AdvanceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSuc(BaseRes baseRes) {
        // Only code 200 counts as success. Any other code shows the server's message and leaves
        // the screen open.
        if (baseRes.getCode() != 200) {

            showTip(baseRes.getMessage());
            return;
        }
        LiveEventBus.get("wallet").post("");
        showTip("转出成功！");
        finish();

    }
}
