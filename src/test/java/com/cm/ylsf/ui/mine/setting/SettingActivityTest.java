/*
 * Covers the settings screen: logging out, deleting the account after confirming, and the entries
 * that dial support, open the privacy page and open the about screen. assertSignedOut is the
 * shared end state for both ways out. An AboutUsActivity opened beforehand must close as well.
 */
package com.cm.ylsf.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.cm.ylsf.WelcomeActivity;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.login.LoginActivity;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends BackendTest {

    /** Stored user cleared, every open screen closed, WelcomeActivity opened. */
    private static void assertSignedOut(SettingActivity a, Activity other) {
        assertNull(SPUtils.getString("USER_INFO"));
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
        // nextStarted yields a class name, so the started screen is compared by name.
        assertEquals(WelcomeActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void logOut() {
        signUp();
        Activity other = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.login_out).performClick();
        // Running the main looper lets both screens finish before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSignedOut(a, other);
    }

    @Test
    public void deleteAccountAfterConfirm() {
        String phone = signUp().getUserPhone();
        Activity other = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.zhuxiao).performClick();
        // Deletion goes ahead only through the sure button in the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertSignedOut(a, other);

        // After deletion, the same phone and password are refused as unregistered and the login
        // screen stays open.
        LoginActivity login = login(phone, "123456");
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void entriesDialServiceOpenPrivacyAndAbout() {
        UserInfo user = signUp();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String phone = user.getUserPhone();
        // The phone is shown masked as the first three digits, four stars, then the digits from
        // the eighth on, so 13812345678 becomes 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                text(setting, R.id.tv_phone));

        setting.findViewById(R.id.kefu).performClick();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());

        setting.findViewById(R.id.ysxy).performClick();
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Privacy opens the web page screen titled "隐私协议".
        assertEquals("隐私协议", privacy.getStringExtra("protocolTitle"));

        setting.findViewById(R.id.lin_aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted(setting));
    }
}
