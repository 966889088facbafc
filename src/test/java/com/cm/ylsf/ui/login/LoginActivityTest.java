/*
 * Tests the login screen against the test backend. The right phone and password open the main
 * screen and store the user, while a wrong password or a short phone number shows a tip. A session
 * replaced by a login elsewhere ends on this screen with the kicked notice. Other tests cover the
 * password field's show, hide and clear controls and the links to the reset, agreement and
 * register screens. Users come from signUp.
 */
package com.cm.ylsf.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.psw.RetrievePswActivity;
import com.cm.ylsf.ui.register.RegistActivity;
import com.cm.ylsf.ui.wallet.MyWalletActivity;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class LoginActivityTest extends BackendTest {

    @Test
    public void rightPairOpensMain() {
        String phone = signUp().getUserPhone();
        // Clearing the stored user means USER_INFO afterwards can only come from this login.
        SPUtils.clear();
        LoginActivity a = login(phone, "123456");
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(SPUtils.getString("USER_INFO").contains(phone));
    }

    @Test
    public void wrongPasswordOrMalformedPhoneShowsTip() {
        String phone = signUp().getUserPhone();
        LoginActivity a = login(phone, "654321");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A seven-digit number gets its tip at once: it is read without waitFor, so it appears
        // before any response could arrive.
        login("1380000", "123456");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOnAnotherDeviceLogsOutWithTheKickedNotice() {
        UserInfo user = signUp();
        Map<String, String> other = new HashMap<>();
        other.put("phone", user.getUserPhone());
        other.put("password", "123456");
        // Logging the same account in through the API replaces the session the app holds.
        api().login(other).blockingFirst();
        // The wallet screen, loading with the old session, finishes, clears USER_INFO and starts
        // login through the application, which is why the start is read from the application's
        // shadow.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(wallet::isFinishing);
        assertNull(SPUtils.getString("USER_INFO"));
        Intent intent = shadowOf(wallet.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Building the login screen from that intent is enough to show the kicked dialog, so the
        // intent itself tells it to.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.kicked),
                ((TextView) d.findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void passwordShowHideAndClear() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText pwd = a.findViewById(R.id.et_pwd);
        View delete = a.findViewById(R.id.iv_pwd_delete);
        pwd.setText("abc123");
        assertEquals(View.VISIBLE, delete.getVisibility());
        a.findViewById(R.id.iv_pwd_show).performClick();
        // Show switches the field to visible-password text, and a second tap switches it back to
        // hidden password.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        a.findViewById(R.id.iv_pwd_show).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        // The delete button clears the text and hides itself; it is visible only while the field
        // holds text.
        delete.performClick();
        assertEquals("", pwd.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void linksOpenRegisterResetAndAgreement() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.retrieve_password).performClick();
        assertEquals(RetrievePswActivity.class.getName(), nextStarted(a));
        a.findViewById(R.id.tv_agreement).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("protocolTitle"));
        a.findViewById(R.id.tv_register).performClick();
        assertEquals(RegistActivity.class.getName(), nextStarted(a));
        // After the register link the login screen is finishing.
        assertTrue(a.isFinishing());
    }
}
