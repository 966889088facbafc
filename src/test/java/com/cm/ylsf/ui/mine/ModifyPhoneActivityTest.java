package com.cm.ylsf.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.login.LoginActivity;
import com.cm.ylsf.ui.login.LoginActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyPhoneActivityTest extends BackendTest {

    @Test
    public void changesPhoneWithCode() {
        signUp();
        String phone = newPhone();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        a.findViewById(R.id.tv_get_code).performClick();
        TextView getCode = a.findViewById(R.id.tv_get_code);
        waitFor(() -> getCode.getText().toString().endsWith("s"));
        ((EditText) a.findViewById(R.id.ver_code)).setText(backend.lastSmsCode(phone));
        a.findViewById(R.id.tv_regist).performClick();
        waitFor(a::isFinishing);

        LoginActivity login = LoginActivityTest.login(phone, "123456");
        waitFor(login::isFinishing);
    }

    @Test
    public void codeRequestChecksPhone() {
        signUp();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phone)).setText("12345");
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号有误,请检查!", ShadowToast.getTextOfLatestToast());
    }
}
