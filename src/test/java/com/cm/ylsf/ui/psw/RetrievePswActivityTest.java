/*
 * Runs password retrieval from the login screen. A code sent to the account's phone and a matching
 * new password reset it, sign the user in, start MainActivity and close the login screen. The new
 * password then works for a normal login.
 */
package com.cm.ylsf.ui.psw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.login.LoginActivity;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RetrievePswActivityTest extends BackendTest {

    @Test
    public void resetLogsInClosesLoginAndNewPasswordWorks() {
        String phone = signUp().getUserPhone();
        // Clearing stored preferences makes the login screen start with no signed-in user.
        SPUtils.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.retrieve_password).performClick();
        // The retrieval screen is started for a result, which is handed back to the login screen
        // below.
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        RetrievePswActivity a = Robolectric.buildActivity(RetrievePswActivity.class, started).setup().get();
        type(a, R.id.et_code, smsCode(a, R.id.et_cellphone, phone));
        type(a, R.id.et_pwd, "newpass1");
        type(a, R.id.et_pwd_confirm, "newpass2");
        a.findViewById(R.id.tv_regist).performClick();
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd_confirm, "newpass1");
        a.findViewById(R.id.tv_regist).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(SPUtils.getString("USER_INFO").contains(phone));
        // The screen ends with result code 10002, and handing that code and intent back to the
        // login screen closes it.
        assertEquals(10002, shadowOf(a).getResultCode());
        shadowOf(login).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(login.isFinishing());

        LoginActivity again = login(phone, "newpass1");
        waitFor(again::isFinishing);
    }
}
