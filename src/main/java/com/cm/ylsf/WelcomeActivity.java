package com.cm.ylsf;

import android.content.Intent;

import com.cm.ylsf.databinding.ActivityWelcomeLayoutBinding;
import com.cm.ylsf.ui.login.LoginActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.ContextConfigs;

/**
 * Launcher screen. With a user stored under "USER_INFO" it leads to the main screen, else to the
 * login screen. Log-out and account deletion come back here after clearing the stored user.
 */
public class WelcomeActivity extends BaseBindingActivity<ActivityWelcomeLayoutBinding> {

    @Override
    protected void initView() {
        super.initView();
        boolean loggedIn = ContextConfigs.getInstance().getUserInfo() != null;
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
