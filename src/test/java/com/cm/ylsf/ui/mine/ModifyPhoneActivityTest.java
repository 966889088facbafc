/*
 * Checks the phone change screen. A code issued for a new number moves the account to that number,
 * which is proven by logging in with it. An empty or short number gets a tip when a code is
 * requested.
 */
package com.cm.ylsf.ui.mine;

import static org.junit.Assert.assertEquals;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyPhoneActivityTest extends BackendTest {

    @Test
    public void changesPhoneWithCode() {
        signUp();
        String phone = newPhone();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        type(a, R.id.ver_code, smsCode(a, R.id.phone, phone));
        a.findViewById(R.id.tv_regist).performClick();
        waitFor(a::isFinishing);

        // Logging in with the new number and the sign-up password "123456" succeeds only if the
        // server moved the account.
        LoginActivity login = login(phone, "123456");
        waitFor(login::isFinishing);
    }

    @Test
    public void codeRequestChecksPhone() {
        signUp();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone, "12345");
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号有误,请检查!", ShadowToast.getTextOfLatestToast());
    }
}
