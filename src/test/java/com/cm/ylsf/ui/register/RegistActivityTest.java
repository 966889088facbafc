/*
 * Covers the two registration screens. RegistActivity registers with the code the backend issued
 * and rejects short, mismatched or wrong entries. RegisterWxActivity checks that the number is
 * free before asking for a code, then checks nick name and phone before registering. Each success
 * is shown by MainActivity starting and the stored user holding the phone.
 */
package com.cm.ylsf.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegistActivityTest extends BackendTest {

    /** Fills the phone, asks for a code and waits for the countdown. */
    private static RegistActivity askCode(String phone) {
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        smsCode(a, R.id.et_cellphone, phone);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return a;
    }

    @Test
    public void registerWithIssuedCodeOpensMain() {
        // Preferences are cleared so the stored user checked at the end can come only from this
        // registration.
        SPUtils.clear();
        String phone = newPhone();
        RegistActivity a = askCode(phone);
        // backend.lastSmsCode gives the code just issued for the number.
        type(a, R.id.et_code, backend.lastSmsCode(phone));
        type(a, R.id.et_pwd, "abcdef");
        type(a, R.id.et_pwd_confirm, "abcdef");
        a.findViewById(R.id.tv_regist).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(SPUtils.getString("USER_INFO").contains(phone));
    }

    @Test
    public void wrongCodeOrShortPasswordShowsTip() {
        String phone = newPhone();
        RegistActivity a = askCode(phone);
        // With a five-character password, the length tip comes before any check of the confirm
        // field or the code.
        type(a, R.id.et_pwd, "12345");
        a.findViewById(R.id.tv_regist).performClick();
        assertEquals("密码长度不能小于6位!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd, "123456");
        type(a, R.id.et_pwd_confirm, "123457");
        a.findViewById(R.id.tv_regist).performClick();
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        // The typed code always differs from the issued one: "111111" if the issued code was
        // "000000", else "000000".
        type(a, R.id.et_code, "000000".equals(backend.lastSmsCode(phone)) ? "111111" : "000000");
        type(a, R.id.et_pwd_confirm, "123456");
        a.findViewById(R.id.tv_regist).performClick();
        // Only the server finds the wrong code, so its tip is awaited.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void wxScreenChecksPhoneAsksCodeChecksFormAndRegisters() {
        String taken = signUp().getUserPhone();
        // The code last issued for the taken number is kept, to prove no new one is sent for it.
        String issued = backend.lastSmsCode(taken);
        RegisterWxActivity a = Robolectric.buildActivity(RegisterWxActivity.class).setup().get();
        type(a, R.id.et_cellphone, taken);
        a.findViewById(R.id.count_down_view).performClick();
        waitFor(() -> "手机号已注册!请使用密码或验证码登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(issued, backend.lastSmsCode(taken)); // no code asked for a taken number

        String phone = newPhone();
        type(a, R.id.et_cellphone, phone);
        a.findViewById(R.id.count_down_view).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        type(a, R.id.et_pwd, "123456");
        type(a, R.id.et_code, backend.lastSmsCode(phone));
        a.findViewById(R.id.tv_register).performClick();
        // With code and password filled, the nick name is the first field checked.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_user_name, "张三");
        // A number other than the one the code was sent to is refused with
        // toast_error_identify_num.
        type(a, R.id.et_cellphone, newPhone());
        a.findViewById(R.id.tv_register).performClick();
        assertEquals(a.getString(R.string.toast_error_identify_num), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_cellphone, phone);
        a.findViewById(R.id.tv_register).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(SPUtils.getString("USER_INFO").contains(phone));
    }
}
