/*
 * Shows an about screen with a back-arrow title, the app's version name, and two rows that open
 * the user agreement and the privacy policy in WebViewActivity. initView sets up the title,
 * registers this activity as the click listener for both rows, then fills in the version text.
 */
package com.cm.ylsf.ui.mine.setting;

import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityAboutUsLayoutBinding;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.DeviceUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;

public class AboutUsActivity extends BaseBindingActivity<ActivityAboutUsLayoutBinding> {

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        // Taps on both rows go to onClick below, which tells them apart by comparing the view
        // reference with the bound views.
        setOnClickListener(binding.yhxy,binding.ysxy);
        binding.versionCode.setText(DeviceUtils.getVersionName());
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
    public void onClick(View v) {
        if(v == binding.yhxy) {
            WebViewActivity.launch(getContext(),"用户协议","https://app.example/share/share_page_app/agree.html");
        }else if(v == binding.ysxy) {
            WebViewActivity.launch(getContext(),"隐私协议","https://app.example/share/share_page_app/privacy.html");
        }
    }

    private void initTitle(){
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("关于我们");
    }

}
