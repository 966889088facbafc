/*
 * Screen for changing the account's phone number with an SMS code. Tapping the code button checks
 * the typed number, remembers it and asks ModifyPhonePresenter for a code; a 200 reply starts a
 * 60-second countdown on that button. Submitting sends the remembered number with the typed code,
 * and a 200 reply closes the screen.
 */
package com.cm.ylsf.ui.mine;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityModifyPhoneLayoutBinding;
import com.cm.ylsf.ui.mine.setting.ModifyPhonePresenter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.utils.HandlerUtil;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;

public class ModifyPhoneActivity extends BaseBindingActivity<ActivityModifyPhoneLayoutBinding> implements ModifyPhoneContract.View{

    /**
     * Set only after the number passes both checks in checkPhoneNumber, so it stays null until a
     * code has been requested.
     */
    private String inputPhoneNumber;
    private ModifyPhoneContract.Presenter presenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule title = new TitleModule(binding.titleContainer);
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setActionTitle("修改手机号码");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        new ModifyPhonePresenter(this);
        setOnClickListener(
                binding.tvRegist, binding.tvGetCode
        );
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvGetCode) {
            checkPhoneNumber();
        } else if (v == binding.tvRegist) {
            // Sends the number captured when the code was requested, not the current field text,
            // so editing the field afterwards has no effect here.
            presenter.reqModifyPhone(inputPhoneNumber, binding.verCode.getText().toString().trim());
        }
    }

    private void checkPhoneNumber() {
        String phone = binding.phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showTip("请输入手机号码!");
            return;
        }
        // The format rules live in PatternUtil; an empty field has already been rejected above
        // with its own message.
        if (!PatternUtil.checkPhoneNumberFormat(phone)) {
            showTip("手机号有误,请检查!");
            return;
        }
        inputPhoneNumber = phone;
        showProgress("获取验证码中");
        presenter.reqGetCode(phone);
    }

    /**
     * Runs for 60 seconds in 1-second ticks. onTick disables the button and shows the whole
     * seconds left; for example, 42,900 ms shows "42s" after integer division. onFinish enables
     * the button again and restores its label and color.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    binding.tvGetCode.setClickable(false);
                    binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
                    binding.tvGetCode.setTextColor(Color.parseColor("#777777"));
                    binding.tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText("获取验证码");
            binding.tvGetCode.setTextColor(Color.parseColor("#0EB5F9"));
        }
    };


    @Override
    public void showError(int msgResId) {
        showErrorToast(msgResId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ModifyPhoneContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(SendMsgRes res) {
        if (res.getCode() == 200) {
            showTip(res.getMessage());
            // The countdown starts only on a 200 reply; any other code just shows the server
            // message.
            timer.start();
        } else {
            showTip(res.getMessage());
        }
    }

    @Override
    public void handleModifySuccess(int code, String message) {
        // Only 200 closes the screen; any other code keeps it open and shows the message.
        if (code == 200) {
            finish();
        } else {
            showTip(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancel so that the ticks do not touch the binding of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
