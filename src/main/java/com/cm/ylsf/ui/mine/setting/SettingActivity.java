/*
 * Settings screen for the logged-in user: it shows the masked phone number and the first part of
 * the receiving address, and opens the address, about, phone-change, privacy and dialer screens.
 * Logging out and deregistering the account both clear stored preferences, broadcast ACTION_FINISH
 * locally and start WelcomeActivity. Deregistration first asks for confirmation, then goes through
 * SettingPresenter, which reports back through handleSuccess, showTip and completeRefresh. The
 * address label is refreshed whenever an "sh" event arrives on LiveEventBus.
 */
package com.cm.ylsf.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cm.ylsf.R;
import com.cm.ylsf.WelcomeActivity;
import com.cm.ylsf.databinding.ActivitySettingLayoutBinding;
import com.cm.ylsf.ui.mine.ModifyPhoneActivity;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.mine.receive.ReceiveActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.KvUtils;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SettingActivity extends BaseBindingActivity<ActivitySettingLayoutBinding> implements SettingContract.View {

    private SettingContract.Presenter presenter;

    @Override
    protected void initView() {
        initTitle();
        // The instance is not kept here; the presenter field gets its value only through
        // setPresenter, and the deregistration dialog calls it.
        new SettingPresenter(this);
        setOnClickListener(binding.loginOut,binding.kefu,binding.ysxy,binding.shouhuo,binding.linAboutus,binding.linModifyPhone,binding.zhuxiao);
        String phone = ContextConfigs.getInstance().getUserInfo().getUserPhone();
        // mask the middle four digits
        binding.tvPhone.setText(phone.substring(0,3) + "****" + phone.substring(7));
        setShdz(ContextConfigs.getInstance().getUserInfo().getReceivingAddress());
        // The event payload is ignored; the address is reread from the stored user info, and the
        // observer is tied to this activity's lifecycle.
        LiveEventBus.get("sh",String.class).observe(this, s -> setShdz( ContextConfigs.getInstance().getUserInfo().getReceivingAddress()));
    }

    /**
     * Shows only the text before the first space, so "A B C" gives "A". Null or empty input leaves
     * the label as it was, and a string of only spaces splits into an empty array, which clears
     * the label.
     */
    private void setShdz(String str) {
        if(!TextUtils.isEmpty(str)){
            String[] arr = str.split(" ");
            if(arr.length>0){
                binding.tvAddr.setText(arr[0]);
            }else {
                binding.tvAddr.setText("");

            }
        }
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("设置");
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v == binding.loginOut) {
            // Unlike deregistration in handleSuccess, plain logout leaves KvUtils storage
            // untouched.
            SPUtils.clear();
            LocalBroadcastManager.getInstance(ContextConfigs.getInstance().getAppContext()).sendBroadcast(new Intent(ACTION_FINISH));
            startActivity(new Intent(this, WelcomeActivity.class));
        }else if(v == binding.shouhuo) {
            startActivity(new Intent(this, ReceiveActivity.class));
        }else if(v == binding.kefu){
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "000-00000000"));
            startActivity(intent);
        }else if(v == binding.ysxy) {
            WebViewActivity.launch(getContext(),"隐私协议","https://app.example/share/share_page_app/privacy.html");
        }else if(v == binding.linAboutus) {
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        }else if(v == binding.linModifyPhone) {
            startActivity(new Intent(getContext(), ModifyPhoneActivity.class));
        }else if(v == binding.zhuxiao) {
            mDialogHelper.showAlertTip(getContext(), "确定注销账户？", new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    // The progress shown here is dismissed by completeRefresh, which the presenter
                    // calls on both success and error.
                    showProgress("注销中。。。");
                    presenter.getZhuxiao();
                }
            }, null, true);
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
    public void handleSuccess() {
        showTip("注销成功");
        SPUtils.clear();
        KvUtils.clearAll();
        LocalBroadcastManager.getInstance(ContextConfigs.getInstance().getAppContext()).sendBroadcast(new Intent(ACTION_FINISH));
        startActivity(new Intent(this, WelcomeActivity.class));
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
    public void setPresenter(SettingContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
