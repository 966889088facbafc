/*
 * Drives the password-reset screen: it checks the phone number, requests an SMS code, then submits
 * the new password through RetrievePswContract's presenter. Taps reach onClick, which validates
 * the input and calls reqGetCode or reqChangePassword. The presenter answers through
 * completeRefresh, then getIdentifyingCode or handleConfirm. A successful code request starts a
 * 60-second countdown on the get-code button. A successful reset stores the returned user data,
 * opens MainActivity and closes this screen with a result. A space filter and show/delete icons
 * manage the two password fields.
 */
package com.cm.ylsf.ui.psw;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cm.basewidgets.aop.SingleClick;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityRetrievePasswordBinding;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.net.response.RetrievePswRes;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.utils.DeviceUtils;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.HandlerUtil;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.helper.SimpleTextWatcher;
import com.gyf.immersionbar.ImmersionBar;

public class RetrievePswActivity extends BaseActivity implements RetrievePswContract.View {
    private static final String TAG = RetrievePswActivity.class.getSimpleName();
    private RetrievePswContract.Presenter presenter;
    private ActivityRetrievePasswordBinding binding;
    /**
     * Holds the last phone number that passed checkPhoneNumber's checks; handleCheckPhoneNum
     * copies it into getCodeNum.
     */
    private String inputPhoneNumber;
    private String desGetIdentify;
    private String code;
    private String getCodeNum;
    /**
     * These messages are read from resources in initView, so they stay null until onCreate has run
     * it.
     */
    private String toastPhoneNum;
    private String toastErrorPhoneNum;
    private String toastGetting;
    private String toastSended;
    private String toastErrorIdentifyNum;
    private String registerWait;

    private boolean isModifying;

    /**
     * Each flag records whether its field currently shows plain text. It starts hidden and flips
     * on every tap of the matching eye icon.
     */
    private boolean isPwdShow = false;
    private boolean isPwdConfirmShow = false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Views are matched by identity against the binding, and only views registered in initView
        // reach this method. Both ivFinish and ivClose close the screen.
        if (v == binding.tvGetCode) {
            checkPhoneNumber();
        } else if (v == binding.tvRegist) {
            changePassword();
        } else if (v == binding.ivFinish) {
            finish();
        } else if (v == binding.ivPwdDelete) {
            deletePwd();
        } else if (v == binding.ivPwdShow) {
            showPwd();
        } else if (v == binding.ivPwdConfirmDelete) {
            deletePwdConfirm();
        } else if (v == binding.ivPwdConfirmShow) {
            showPwdConfirm();
        } else if (v == binding.ivClose) {
            finish();
        }
    }

    private void showPwd() {
        isPwdShow = !isPwdShow;
        // setInputType can move the cursor, so its position is read first and restored afterwards.
        // Example: the flag flips from false to true, the cursor at 4 stays at 4, and the icon
        // switches to the shown drawable.
        int index = binding.etPwd.getSelectionStart();
        Log.e(TAG, "selectionStart :" + index);
        binding.etPwd.setInputType(isPwdShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etPwd.setSelection(index);
        binding.ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    private void deletePwd() {
        binding.etPwd.setText("");
    }

    /**
     * Same toggle as showPwd, applied to the confirmation field with its own flag and icon.
     */
    private void showPwdConfirm() {
        isPwdConfirmShow = !isPwdConfirmShow;
        int index = binding.etPwdConfirm.getSelectionStart();
        Log.e(TAG, "selectionStart :" + index);
        binding.etPwdConfirm.setInputType(isPwdConfirmShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etPwdConfirm.setSelection(index);
        binding.ivPwdConfirmShow.setImageResource(isPwdConfirmShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    private void deletePwdConfirm() {
        binding.etPwdConfirm.setText("");
    }

    /**
     * Checks run in order and stop at the first failure, each showing one tip: empty phone, bad
     * phone format, a password shorter than six characters after trimming, and a mismatch with the
     * trimmed confirmation.
     */
    private void changePassword() {
        String mobile = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(mobile)) {
            showTip(toastErrorPhoneNum);
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        String password = binding.etPwd.getText().toString().trim();
        // Example: "  12345 " trims to "12345", which has length 5, so a tip is shown and no
        // request is sent.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        if (!password.equals(binding.etPwdConfirm.getText().toString().trim())) {
            showTip("两次输入的密码不一致!");
            return;
        }
        String username = binding.etUserName.getText().toString().trim();
        // The verification code is passed on as typed, with no local check. The app version comes
        // from DeviceUtils.
        presenter.reqChangePassword(mobile, password, code, DeviceUtils.getVersionName());
    }

    /**
     * Uses the same phone checks as changePassword. On success it remembers the number and shows a
     * progress dialog, which stays up until the presenter's callback calls completeRefresh.
     */
    private void checkPhoneNumber() {
        String mobile = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(mobile)) {
            showTip(toastErrorPhoneNum);
            return;
        }

        this.inputPhoneNumber = mobile;
        showProgress(toastGetting);
        presenter.reqGetCode(mobile);
    }


    @Override
    public void handleCheckPhoneNum(boolean registered) {
        // A registered number only produces a tip. Otherwise the cached code is cleared and
        // getCodeNum takes the number saved by checkPhoneNumber.
        if (registered) {
            showTip("手机号已注册!请使用密码或验证码登陆");
        } else {
            code = "";
            getCodeNum = inputPhoneNumber;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter and initView touch it, so inflation and
        // setContentView come first.
        binding = ActivityRetrievePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The constructed presenter is not kept here; the field is filled only through
        // setPresenter.
        new RetrievePswPresenter(this);
        initView();
    }

    @Override
    protected void registReceiver() {

    }

    private void initView() {
        // Only these eight views get the click listener.
        setOnClickListener(new View[]{binding.tvGetCode, binding.tvRegist, binding.ivFinish, binding.ivPwdDelete, binding.ivPwdShow, binding.ivPwdConfirmDelete, binding.ivPwdConfirmShow, binding.ivClose}
        );
        Resources resources = getResources();
        desGetIdentify = resources.getString(R.string.des_get_identify);
        toastPhoneNum = resources.getString(R.string.toast_input_phone_num);
        toastErrorPhoneNum = resources.getString(R.string.toast_error_phone_num);
        toastGetting = resources.getString(R.string.toast_getting_identify_num);
        toastSended = resources.getString(R.string.toast_sended_identify_num);
        toastErrorIdentifyNum = resources.getString(R.string.toast_error_identify_num);
        registerWait = resources.getString(R.string.register_wait);

        // filter is an instance field set at construction, so it is ready here even though it is
        // declared further down.
        binding.etPwd.setFilters(new InputFilter[]{filter});
        binding.etPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The delete icon is shown only while the trimmed text is non-empty, so a field
                // holding only whitespace keeps it hidden.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.ivPwdDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPwdDelete.setVisibility(View.GONE);
                }
            }
        });
        binding.etPwdConfirm.setFilters(new InputFilter[]{filter});
        binding.etPwdConfirm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.ivPwdConfirmDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPwdConfirmDelete.setVisibility(View.GONE);
                }
            }
        });
        // The user name field gets the same space filter but no watcher.
        binding.etUserName.setFilters(new InputFilter[]{filter});

    }

    // 过滤掉输入的空格
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Only an insertion whose text is exactly one space is dropped, by returning an empty
            // replacement. Returning null keeps any other insertion unchanged, including pasted
            // text that contains spaces.
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void unRegistReceiver() {

    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this before each result or error, which closes the dialog opened in
        // checkPhoneNumber.
        dismissProgress();
    }

    @Override
    public void setPresenter(RetrievePswContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(SendMsgRes res) {
        // Only code 200 starts the countdown. Any other code just shows the server's message, and
        // the button stays clickable.
        if (res.getCode() == 200) {
            showTip(res.getMessage());
            timer.start();
        } else {
            showTip(res.getMessage());
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks, and the label shows the remaining whole seconds;
     * for example, 59000 ms left shows "59s". The button stays unclickable until onFinish restores
     * its text and colour.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Label changes are posted through the main handler.
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    binding.tvGetCode.setClickable(false);
                    binding.tvGetCode.setText((millisUntilFinished / 1000) + "s");
                    binding.tvGetCode.setTextColor(Color.parseColor("#777777"));
                    binding.tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText(desGetIdentify);
            binding.tvGetCode.setTextColor(Color.parseColor("#0EB5F9"));
        }
    };

    @Override
    public void handleConfirm(RetrievePswRes res) {
        // Success needs both code 200 and non-null data. The user data is stored as JSON under
        // USER_INFO before MainActivity starts. The caller then receives result code 10002 with
        // finish=true, and this screen closes.
        if (res.getCode() == 200 && res.getData() != null) {
            showTip(res.getMessage());
            //本地保存用户信息
            SPUtils.put("USER_INFO", GsonUtil.GsonString(res.getData()));
            startActivity(new Intent(this, MainActivity.class));
            Intent intent = new Intent();
            intent.putExtra("finish", true);
            setResult(10002, intent);
            finish();
        } else {
            showTip(res.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared, and the timer is cancelled, before
        // super.onDestroy. Cancelling stops further ticks from touching the binding.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
