/*
 * Registration screen that checks the phone and password fields on the device and hands network
 * work to a RegistContract.Presenter, which reports back through the View callbacks. onCreate
 * inflates the binding, creates a RegistPresenter and then wires listeners and strings in
 * initView; the presenter field is filled only through setPresenter. A tap on the get-code view
 * sends reqGetCode for a valid number, and a 200 answer starts a 60-second countdown during which
 * that view can't be clicked. A tap on register sends reqRegist, and a successful answer stores
 * the user and opens MainActivity. onDestroy releases the presenter and cancels the countdown.
 */
package com.cm.ylsf.ui.register;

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
import com.cm.ylsf.databinding.ActivityRegistBinding;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.net.response.RegisterRes;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.utils.DeviceUtils;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.HandlerUtil;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.helper.SimpleTextWatcher;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity implements RegistContract.View {
    private static final String TAG = RegistActivity.class.getSimpleName();

    private RegistContract.Presenter presenter;
    private ActivityRegistBinding binding;
    /**
     * Flipped on each tap of ivPwdShow; it picks both the input type and the eye icon for the
     * password field.
     */
    private boolean isPwdShow = false;
    /**
     * Kept apart from isPwdShow so each of the two fields can be shown or hidden on its own.
     */
    private boolean isPwdConfirmShow = false;
    /**
     * Cleared in handleCheckPhoneNum; regist reads a local of the same name from etCode instead.
     */
    private String code;
    private String desGetIdentify;
    /**
     * Last number that passed the checks in checkPhoneNumber; handleCheckPhoneNum copies it into
     * getCodeNum.
     */
    private String inputPhoneNumber;
    /**
     * Localized texts loaded once in initView, so the handlers don't look them up on every tap.
     */
    private String toastPhoneNum;
    private String toastErrorPhoneNum;
    private String toastGetting;
    private String toastSended;
    private String toastErrorIdentifyNum;
    private String registerWait;
    private String getCodeNum;


    private boolean isModifying;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter isn't kept here; this.presenter is assigned only in setPresenter.
        new RegistPresenter(this);
        // initView runs after setContentView because it reads views from the binding.
        initView();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding. Only views registered in initView
        // reach this method, and ivFinish and ivClose both just close the screen.
        if (view == binding.tvGetCode) {
            checkPhoneNumber();
        } else if (view == binding.tvRegist) {
            regist();
        } else if (view == binding.ivFinish) {
            finish();
        } else if (view == binding.ivPwdDelete) {
            deletePwd();
        } else if (view == binding.ivPwdShow) {
            showPwd();
        } else if (view == binding.ivPwdConfirmDelete) {
            deletePwdConfirm();
        } else if (view == binding.ivPwdConfirmShow) {
            showPwdConfirm();
        }else if(view == binding.ivClose) {
            finish();
        } else if(view == binding.tvAgreement){
            // Opens the user agreement page in WebViewActivity with a fixed title.
            WebViewActivity.launch(this, "用户协议", "https://app.example/share/share_page_app/agree.html");
        }
    }

    /**
     * 显示密码
     */
    private void showPwd() {
        // The flag is flipped first so the input type and the icon below follow the new state.
        isPwdShow = !isPwdShow;
        // The cursor position is saved because the input type is replaced next. It is put back
        // afterwards so the caret stays where it was while toggling.
        int selectionStart = binding.etPwd.getSelectionStart();
        Log.e(TAG, "selectionStart :" + selectionStart);
        // Both branches keep TYPE_CLASS_TEXT and swap only the variation between visible and
        // masked password.
        binding.etPwd.setInputType(isPwdShow ? (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)
                : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
        binding.etPwd.setSelection(selectionStart);
        binding.ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    /**
     * 删除密码
     */
    private void deletePwd() {
        binding.etPwd.setText("");
    }

    /**
     * 显示密码
     */
    private void showPwdConfirm() {
        isPwdConfirmShow = !isPwdConfirmShow;
        // Same save-and-restore of the cursor as in showPwd, applied to the confirmation field.
        int selectionStart = binding.etPwdConfirm.getSelectionStart();
        Log.e(TAG, "selectionStart :" + selectionStart);
        binding.etPwdConfirm.setInputType(isPwdConfirmShow ? (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)
                : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
        binding.etPwdConfirm.setSelection(selectionStart);
        binding.ivPwdConfirmShow.setImageResource(isPwdConfirmShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    /**
     * 删除密码
     */
    private void deletePwdConfirm() {
        binding.etPwdConfirm.setText("");
    }

    /**
     * 注册
     */
    private void regist() {
        // Checks run in this order: empty phone, phone format, password length, password match.
        // The first one that fails shows its tip and returns, so no request is sent.
        String cellphone = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellphone)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(cellphone)) {
            showTip(toastErrorPhoneNum);
            return;
        }

        // The code is passed on as typed; this method doesn't check it.
        String code = binding.etCode.getText().toString().trim();


        String password = binding.etPwd.getText().toString().trim();
        // Length is measured after trim. For example, five characters fail and six pass.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        // The confirmation is trimmed the same way, so only the inner text has to match.
        if (!password.equals(binding.etPwdConfirm.getText().toString().trim())) {
            showTip("两次输入的密码不一致!");
            return;
        }
        String username = binding.etUserName.getText().toString().trim();
        // 进行注册
        presenter.reqRegist(cellphone, password, code, DeviceUtils.getVersionName());
    }


    /**
     * 发送验证码
     */
    private void checkPhoneNumber() {
        // Same phone checks as in regist; a number that fails them never reaches the presenter.
        String cellphone = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellphone)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(cellphone)) {
            showTip(toastErrorPhoneNum);
            return;
        }
        // Remembered so handleCheckPhoneNum can record which number the code was asked for.
        inputPhoneNumber = cellphone;

        // The progress shown here is closed by completeRefresh, which the presenter calls on both
        // success and error.
        showProgress(toastGetting);
        presenter.reqGetCode(cellphone);
    }
    /**
     * 处理变换手机号
     */
    @Override
    public void handleCheckPhoneNum(boolean hasReg) {
        // true means the number is already registered, so only a tip is shown.
        if (hasReg) {
            showTip("手机号已注册!请使用密码或验证码登陆");
        } else {
//            没被注册的情况下执行回调
            code = "";
            // Drops any earlier code and ties the next code to the number that was checked in
            // checkPhoneNumber.
            getCodeNum = inputPhoneNumber; //请求验证码的号
        }
    }

    @Override
    public void getIdentifyingCode(SendMsgRes msgRes) {
        // The server message is shown in both cases. Only a 200 answer starts the countdown, so
        // after a failed request the get-code view stays usable.
        if(msgRes.getCode() == 200){
            showTip(msgRes.getMessage());
            timer.start();
        }else{
            showTip(msgRes.getMessage());
        }

    }

    /**
     * 注册
     * @param registerRes
     */
    @Override
    public void handleRegist(RegisterRes registerRes) {
        // Success needs both code 200 and a data object. Otherwise only the server message is
        // shown and the screen stays open.
        if(registerRes.getCode() == 200 && registerRes.getData() != null){
            showTip(registerRes.getMessage());
            // The user data is turned into JSON with Gson and saved under USER_INFO before
            // MainActivity starts.
            SPUtils.put("USER_INFO",GsonUtil.GsonString(registerRes.getData()));
            // 进入主界面
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes this screen, so going back from the main screen doesn't return
            // here.
            finish();
        }else{
            showTip(registerRes.getMessage());
        }
    }




    /**
     * Drops an input chunk that is exactly one space by returning an empty replacement; returning
     * null keeps any other input unchanged. A paste with a space between two letters still passes,
     * because the whole source is compared.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(" ".equals(source.toString())){
                return "";
            }
            return null;
        }
    };

    private void initView() {

        // Each view handled in onClick has to be registered here, or its branch never runs.
        setOnClickListener(binding.tvGetCode, binding.tvRegist,
                binding.ivFinish, binding.ivPwdDelete, binding.ivPwdShow,
                binding.ivPwdConfirmDelete, binding.tvAgreement, binding.ivPwdConfirmShow,binding.ivClose);
        //初始化语言
        Resources resources = getResources();
        // desGetIdentify is the label put back on the get-code view when the countdown ends.
        desGetIdentify = resources.getString(R.string.des_get_identify);
        toastPhoneNum = resources.getString(R.string.toast_input_phone_num);
        toastErrorPhoneNum = resources.getString(R.string.toast_error_phone_num);
        toastGetting = resources.getString(R.string.toast_getting_identify_num);
        toastSended = resources.getString(R.string.toast_sended_identify_num);
        toastErrorIdentifyNum = resources.getString(R.string.toast_error_identify_num);
        registerWait = resources.getString(R.string.register_wait);
        //设置文本监听器
        binding.etPwd.setFilters(new InputFilter[]{filter});
        // Shows the clear icon only while the trimmed password is non-empty.
        binding.etPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String pwd = s.toString().trim();
                if (!TextUtils.isEmpty(pwd)) {
                    binding.ivPwdDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPwdDelete.setVisibility(View.GONE);
                }
            }
        });

        binding.etPwdConfirm.setFilters(new InputFilter[]{filter});
        // Same clear-icon rule for the confirmation field.
        binding.etPwdConfirm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String pwdConfirm = s.toString().trim();
                if (!TextUtils.isEmpty(pwdConfirm)) {
                    binding.ivPwdConfirmDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPwdConfirmDelete.setVisibility(View.GONE);
                }
            }
        });
        binding.etUserName.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this before every result or error, so the progress dialog always
        // closes.
        dismissProgress();
    }

    @Override
    public void setPresenter(RegistContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs for 60 seconds with a one-second tick, and is started only from getIdentifyingCode.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Making the view unclickable stops new code requests until onFinish runs.
                    binding.tvGetCode.setClickable(false);
                    // Remaining time is shown in whole seconds by integer division. For example,
                    // 42500 ms left shows as 42s.
                    binding.tvGetCode.setText((millisUntilFinished / 1000) + "s");
                    binding.tvGetCode.setTextColor(Color.parseColor("#777777"));
                    binding.tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            // Makes the view clickable again and restores its label and color, so a new code can
            // be requested.
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText(desGetIdentify);
            binding.tvGetCode.setTextColor(Color.parseColor("#0EB5F9"));

        }
    };

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is recycled and its field cleared before the base class tears down.
            presenter.recycle();
            presenter = null;

        }
        if (timer != null) {
            // Cancelling stops further onTick and onFinish calls, which would otherwise touch the
            // binding after the screen is destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }
}
