package com.cm.ylsf.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.elnovio.baselib.net.response.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingActivityTest extends BackendTest {

    @Test
    public void entriesDialServiceOpenPrivacyAndAboutWithVersion() {
        UserInfo user = signUp();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String phone = user.getUserPhone();
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) setting.findViewById(R.id.tv_phone)).getText().toString());

        setting.findViewById(R.id.kefu).performClick();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());

        setting.findViewById(R.id.ysxy).performClick();
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("protocolTitle"));

        setting.findViewById(R.id.lin_aboutus).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("1.0.0", ((TextView) screen.findViewById(R.id.version_code)).getText().toString());
    }
}
