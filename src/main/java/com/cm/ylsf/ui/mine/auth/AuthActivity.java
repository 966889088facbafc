/*
 * Shows the stored jsz and xsz images with their review state and lets the user replace those in
 * state -1 and submit them with a zfbId. initView asks the presenter for the current status, and
 * handleAuthState then paints each image, its state icon and the submit button. Tapping an image
 * opens an example screen, which sends the picked path back on the "jsz" or "xsz" LiveEventBus
 * channel, where initData stores and shows it. Submit checks the inputs and calls yasuo, and
 * handleSubmit closes the screen when the server answers 200.
 */
package com.cm.ylsf.ui.mine.auth;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityAuthLayoutBinding;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.net.response.AuthBean;
import com.elnovio.baselib.net.response.BaseRes;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 车辆认证
 *
 */
public class AuthActivity extends BaseBindingActivity<ActivityAuthLayoutBinding> implements AuthContract.View {
    /**
     * Local paths picked on the example screens; they stay empty until a path arrives on the
     * matching channel, and an empty path means no new file is sent.
     */
    private String jszPath;
    private String xszPath;
    private boolean isSfz = true;
    private AuthContract.Presenter presenter;
    /**
     * Last status from the server; it is null until handleAuthState gets data, and it gates both
     * picking and the submit checks.
     */
    private AuthBean authBean;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter field is filled only by setPresenter, so the getAuthStatus call below
        // depends on this constructor having called it.
        new AuthPresenter(this);
        setOnClickListener(binding.reSfzZ, binding.reXszZ, binding.tvSubmit, binding.ivBack);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        presenter.getAuthStatus();
        showProgress();
        initData();
    }


    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.reSfzZ) {
            // Picking is allowed before any status has loaded or when the jsz state is -1; with
            // state 1, 0 or any other value the tap does nothing.
            if (authBean==null||authBean.getJszState() == -1 ){
                isSfz = true;
                AuthJszExampleActivity.launch(getContext());
            }
        } else if (v == binding.reXszZ) {
            if (authBean==null||authBean.getXszState()==-1){
                isSfz = false;
                AuthXszExampleActivity.launch(getContext());
            }
        } else if (v == binding.tvSubmit) {
            // A missing new image blocks submit only when a status is loaded and that image is not
            // state 1, e.g. jsz state -1 with no picked path shows the tip; before any status
            // loads only the account field is checked.
            if (TextUtils.isEmpty(jszPath)) {
                if (authBean!=null&&authBean.getJszState()!=1) {
                    showTip("请选择驾驶证");
                    return;
                }
            }
            if (TextUtils.isEmpty(xszPath)) {
                if (authBean!=null&&authBean.getXszState()!=1) {
                    showTip("请选择行驶证");
                    return;
                }
            }

            if (TextUtils.isEmpty(binding.zfbId.getText().toString().trim())){
                showTip("请输入正确的支付宝账号");
                return;
            }

            presenter.yasuo(jszPath, xszPath,binding.zfbId.getText().toString().trim());
        }
    }

    private void initData() {
        // Both observers are bound to this activity as lifecycle owner, and a picked image
        // replaces the server image in the same view.
        LiveEventBus.get("jsz", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                jszPath = path;
                EasyGlide.loadImage(AuthActivity.this, path, binding.ivSfz);
            }
        });
        LiveEventBus.get("xsz", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                xszPath = path;
                EasyGlide.loadImage(AuthActivity.this, path, binding.ivXsz);
            }
        });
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
    public void setPresenter(AuthContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSubmit(BaseRes baseRes) {
        // On code 200 the screen closes and "auth_success" is posted with an empty string for
        // other listeners; any other code only shows the message.
        if (baseRes.getCode() == 200) {
            finish();
            showTip(baseRes.getMessage());
            LiveEventBus.get("auth_success").post("");
        } else {
            showTip(baseRes.getMessage());
        }
    }

    @Override
    public void handleAuthState(AuthBean data) {
        if (data == null) return;
        authBean = data;
        EasyGlide.loadImage ( this, authBean.getJszImg(),binding.ivSfz );
        EasyGlide.loadImage ( this, authBean.getXszImg(),binding.ivXsz );
        binding.tvSubmit.setVisibility(View.GONE);
        binding.jszState.setVisibility(View.VISIBLE);
        binding.xszState.setVisibility(View.VISIBLE);
        binding.zfbId.setText(TextUtils.isEmpty(authBean.getZfbId())?"":authBean.getZfbId());
        // For each image, state 1 hides the takePhoto view and shows icon_pass, -1 shows it with
        // icon_unpass and the submit button, 0 hides it with icon_shz, and any other value removes
        // both views and shows submit, which otherwise stays hidden.
        if (authBean.getJszState() == 1) {
            binding.takePhoto1.setVisibility(View.INVISIBLE);
            binding.jszState.setImageResource(R.drawable.icon_pass);
        } else if (authBean.getJszState() == -1) {
            binding.takePhoto1.setVisibility(View.VISIBLE);
            binding.jszState.setImageResource(R.drawable.icon_unpass);
            binding.tvSubmit.setVisibility(View.VISIBLE);
        } else if(authBean.getJszState()==0){
            binding.takePhoto1.setVisibility(View.INVISIBLE);
            binding.jszState.setImageResource(R.drawable.icon_shz);
        } else {
            binding.takePhoto1.setVisibility(View.GONE);
            binding.jszState.setVisibility(View.GONE);
            binding.tvSubmit.setVisibility(View.VISIBLE);
        }
        if (authBean.getXszState() == 1) {
            binding.takePhoto2.setVisibility(View.INVISIBLE);
            binding.xszState.setImageResource(R.drawable.icon_pass);
        } else if (authBean.getXszState() == -1) {
            binding.takePhoto2.setVisibility(View.VISIBLE);
            binding.xszState.setImageResource(R.drawable.icon_unpass);
            binding.tvSubmit.setVisibility(View.VISIBLE);
        } else if(authBean.getXszState()==0){
            binding.takePhoto2.setVisibility(View.INVISIBLE);
            binding.xszState.setImageResource(R.drawable.icon_shz);
        }else {
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.takePhoto2.setVisibility(View.GONE);
            binding.xszState.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.recycle();
        }
    }
}
