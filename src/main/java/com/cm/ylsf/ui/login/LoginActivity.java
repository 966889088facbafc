/*
 * Phone-and-password login screen. Clicks are dispatched in one onClick, and login validates the
 * phone format, shows a progress dialog and hands the credentials to the presenter. The presenter
 * reports back through completeRefresh, which hides the progress, and handleLogin, which opens the
 * main screen and closes this one. The screen also offers registration, password recovery and the
 * user agreement. When opened with the "kicked" extra, it shows a notice dialog at start-up.
 */
package com.cm.ylsf.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cm.basewidgets.aop.SingleClick;
import com.cm.basewidgets.helper.InputTextHelper;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityPwdLoginWxBinding;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.psw.RetrievePswActivity;
import com.cm.ylsf.ui.register.RegistActivity;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.baselib.widget.helper.SimpleTextWatcher;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @decribe 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private ActivityPwdLoginWxBinding binding;
    private LoginContract.Presenter presenter;
    private boolean isPwdShow = false;
    /**
     * Rejects a typed single space by returning an empty replacement, while null keeps the input
     * as typed. A pasted " ab" is not equal to " " and passes through with its space.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        }
    };

    /**
     * All registered views route here; the SingleClick aspect is meant to stop rapid repeated taps
     * from firing twice, for example two login requests.
     */
    @SingleClick
    @Override
    public void onClick(View v){
        if (v == binding.tvLogin) {
            login();
        } else if (v == binding.ivClose) {
            finish();
        } else if (v == binding.retrievePassword) {//忘记密码
            onRetrievePasswordClick();
        } else if (v == binding.tvRegister) {//注册
            onRegisterClick();
        } else if (v == binding.ivPwdShow) {//显示隐藏密码
            showPwd();
        } else if (v == binding.ivPwdDelete) {//删除密码
            deletePwd();
        } else if(v == binding.tvAgreement){
            WebViewActivity.launch(this, "用户协议", "https://app.example/share/share_page_app/agree.html");

        }
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，
                .init();  //所以如果不支持状态栏字体变色，可以使用BarParams的statusBarColor属性，指定状态栏的颜色
    }

    private void deletePwd() {
        binding.etPwd.setText("");
    }

    private void showPwd() {
        isPwdShow = !isPwdShow;
        // The cursor position is read before the input type changes, because setInputType can
        // reset the selection. Restoring it keeps the caret where the user left it.
        int selectionStart = binding.etPwd.getSelectionStart();
        Log.e(TAG, "selectionStart :" + selectionStart);
        binding.etPwd.setInputType(isPwdShow
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etPwd.setSelection(selectionStart);
        binding.ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    public void onRegisterClick() {
        Intent intent = new Intent(this, RegistActivity.class);
        startActivity(intent);
        // Registration replaces the login screen rather than stacking on top of it.
        finish();
    }

    public void onRetrievePasswordClick() {
        Intent intent = new Intent(this, RetrievePswActivity.class);
        // Request code 10001 pairs with the result check in onActivityResult.
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recovery screen's result code 10002 counts here. Even then the login screen
        // closes only if that result carries the "finish" extra set to true; a missing intent or
        // false keeps it open.
        if (requestCode == 10001 && resultCode == 10002) {
            if (data == null) return;
            if (data.getBooleanExtra("finish", false)) finish();
        }
    }

    /**
     * Only the phone number is validated; the trimmed password is sent even when empty. The
     * progress dialog stays up until the presenter calls completeRefresh.
     */
    public void login() {
        String phoneNum = binding.tvPhone.getText().toString().trim();
        if (!PatternUtil.checkPhoneNumberFormat(phoneNum)) {
            showTip("请输入正确手机号");
            return;
        }
        String pwd = binding.etPwd.getText().toString().trim();
        showProgress("登录中...");
        // The presenter field is set only through setPresenter, so a presenter must have been
        // attached by that call before a login click.
        presenter.reqLogin(phoneNum, pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPwdLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setOnClickListener(new View[]{binding.ivClose,binding.retrievePassword,binding.tvLogin,binding.tvAgreement,binding.tvRegister,binding.ivPwdShow,binding.ivPwdDelete});
        // The instance is not kept here; this screen reaches it only through the setPresenter
        // callback.
        new LoginPresenter(this);
        initViews();
        // Set by whoever forced a logout, so the user sees why they are back on the login screen.
        boolean kickStatus = getIntent().getBooleanExtra("kicked", false);
        if (kickStatus) {
            DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, getString(R.string.kicked), null);
            DialogUtil.showOneButtonDialog(this, params);
        }
    }



    @Override
    public void showError(int error) {
        showErrorToast(error);
    }


    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogin(boolean isSuc) {
        if (isSuc) {
            jumpToMainActivity();
        }
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void initViews() {
        setOnClickListener(new View[]{binding.ivClose, binding.tvLogin, binding.retrievePassword});
        binding.etPwd.setFilters(new InputFilter[]{filter});
        binding.etPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The delete icon appears only when the password has non-blank content; a field
                // holding only spaces counts as empty.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.ivPwdDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPwdDelete.setVisibility(View.GONE);
                }
            }
        });
        String phoneNum = "";
        if (!TextUtils.isEmpty(phoneNum)) {
            binding.tvPhone.setText("");
            InputTextHelper.with(this)
                    .addView(binding.etPwd)
                    .setMain(binding.tvLogin)
                    .build();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released and cleared before super.onDestroy, so callbacks that arrive
        // late find no presenter to reach.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
