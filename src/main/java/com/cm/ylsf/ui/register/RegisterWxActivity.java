/*
 * Registration screen with a nickname field. It checks whether the number is already registered
 * and compares the SMS code on the device before registering. A tap on countDownView checks the
 * phone and calls reqPhoneRegist. handleCheckPhoneNum then records the number and calls
 * reqGetCode, and getIdentifyingCode keeps the code from a 200 answer. regist requires a nickname,
 * a phone, a password of six or more characters, the same phone the code was sent to and a
 * matching code; it then calls reqRegist, and handleRegist stores the user and opens MainActivity.
 */
package com.cm.ylsf.ui.register;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cm.basewidgets.aop.SingleClick;
import com.cm.basewidgets.helper.InputTextHelper;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityRegisterWxBinding;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.net.response.RegisterRes;
import com.elnovio.baselib.net.response.SendMsgRes;
import com.elnovio.baselib.utils.DeviceUtils;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.SPUtils;

public class RegisterWxActivity extends BaseActivity implements RegistContract.View {

    public static final String TAG = RegisterWxActivity.class.getSimpleName();

    private ActivityRegisterWxBinding binding;
    /**
     * Code from the last successful sendMsg answer, reset to an empty string in
     * handleCheckPhoneNum before a new request.
     */
    private String code;
    private String desGetIdentify;
    /**
     * Number checked in checkPhoneNumber, held while the registration check is pending.
     */
    private String inputPhoneNumber;
    private String toastPhoneNum;
    private String toastErrorPhoneNum;
    private String toastGetting;
    private String toastSended;
    private String toastErrorIdentifyNum;
    private String registerWait;
    /**
     * Number the current code was requested for; regist rejects any other typed number.
     */
    private String getCodeNum;

    private RegistContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter isn't kept here; the field is set through setPresenter.
        new RegistPresenter(this);
        initView();
    }

    @SingleClick
    @Override
    public void onClick(final View v) {
        // Only these three views are registered in initView, so other taps never reach this
        // method.
        if (v == binding.countDownView) {
            checkPhoneNumber();
        } else if (v == binding.tvRegister) {
            regist();
        } else if(v == binding.ivClose) {
            finish();
        }
    }

    private void initView() {
        setOnClickListener(binding.countDownView, binding.tvRegister,binding.ivClose);
        //初始化语言
        Resources resources = getResources();
        desGetIdentify = resources.getString(R.string.des_get_identify);
        toastPhoneNum = resources.getString(R.string.toast_input_phone_num);
        toastErrorPhoneNum = resources.getString(R.string.toast_error_phone_num);
        toastGetting = resources.getString(R.string.toast_getting_identify_num);
        toastSended = resources.getString(R.string.toast_sended_identify_num);
        toastErrorIdentifyNum = resources.getString(R.string.toast_error_identify_num);
        registerWait = resources.getString(R.string.register_wait);


        // Links the four input fields with tvRegister through InputTextHelper.
        InputTextHelper.with(this)
                .addView(binding.etUserName)
                .addView(binding.etCellphone)
                .addView(binding.etPwd)
                .addView(binding.etCode)
                .setMain(binding.tvRegister)
                .build();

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
    public void setPresenter(RegistContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleRegist(RegisterRes registerRes) {
        // As on RegistActivity: the user is stored under USER_INFO before MainActivity opens.
        if(registerRes.getCode() == 200 && registerRes.getData() != null){
            showTip(registerRes.getMessage());
            SPUtils.put("USER_INFO",GsonUtil.GsonString(registerRes.getData()));
            // Finishing after starting MainActivity closes this screen, so back doesn't return to
            // it.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else{
            showTip(registerRes.getMessage());
        }
    }

    @Override
    public void getIdentifyingCode(SendMsgRes msgRes) {
        showTip(msgRes.getMessage());
        // The answer carries the code, which regist compares with the typed one.
        if(msgRes.getCode() == 200){
            // A non-200 answer leaves code as the empty string set in handleCheckPhoneNum.
            code = msgRes.getData();
        }
    }




    private void regist() {
        // Checks run in this order: nickname, phone, phone format, password length, then number
        // and code. The first one that fails shows its tip and returns.
        if(TextUtils.isEmpty(binding.etUserName.getText().toString().trim())){
            showTip("请输入昵称");
            return;
        }
        String cellphone = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellphone)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(cellphone)) {
            showTip(toastErrorPhoneNum);
            return;
        }
        String password = binding.etPwd.getText().toString().trim();
        // Trimmed length must be at least six. For example, five characters fail and six pass.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        // The typed phone must equal the number the code was requested for, and the typed code
        // must equal the code kept from the sendMsg answer.
        if (!cellphone.equals(getCodeNum) || !code.equals(this.code)) {
            // For example, a code requested for one number and then typed with a different number
            // fails here, even when the code matches. Before any code request, getCodeNum is null,
            // and equals then returns false.
            showTip(toastErrorIdentifyNum);
            return;
        }
        // Progress is shown only after all checks pass; completeRefresh closes it when the answer
        // comes.
        showProgress(registerWait);
        presenter.reqRegist(cellphone, password, code, DeviceUtils.getVersionName());
    }

    @Override
    public void handleCheckPhoneNum(boolean hasReg) {
        if (hasReg) {
            // A number that is already registered stops here, so no code is sent.
            showTip("手机号已注册!请使用密码或验证码登陆");
        } else {
            // Clearing the old code first means a code sent to an earlier number can't satisfy
            // regist for this one.
            code = "";
            getCodeNum = inputPhoneNumber; //请求验证码的号
            // The code request is chained here, not in checkPhoneNumber, so it goes out only after
            // the number proved unregistered.
            presenter.reqGetCode(getCodeNum);
        }
    }


    private void checkPhoneNumber() {
        String cellphone = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellphone)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(cellphone)) {
            showTip(toastErrorPhoneNum);
            return;
        }
        // Kept for handleCheckPhoneNum, which copies it into getCodeNum when the number is free.
        inputPhoneNumber = cellphone;
        // This progress is closed by completeRefresh when the checkPhone answer arrives.
        showProgress(toastGetting);
        presenter.reqPhoneRegist(cellphone);
    }

    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Only the presenter is released here; this screen has no countdown timer to cancel.
            presenter.recycle();
            presenter = null;

        }
        super.onDestroy();
    }

}
