/*
 * Opens the web page screen on a backend page and checks which URL it loads and which title it
 * shows. It then calls the page's JavaScript share interface and follows the share through the
 * dialog to the record the backend keeps.
 */
package com.cm.ylsf.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.elnovio.baselib.net.response.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class WebViewActivityTest extends BackendTest {

    @Test
    public void pageShowsWithItsTitleAndItsShareCallSharesAndReportsIt() {
        UserInfo user = signUp();
        String url = backend.baseUrl() + "page/banner2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("protocolTitle", "").putExtra("protocolUrl", url);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // With no title given, the page's own title, as the browser reports it, is shown.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "邀请好友");
        assertEquals("邀请好友", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());

        // The page's script calls share_page.onJsCallback().
        ((WebViewActivity.JsCallback) shadowOf(view).getJavascriptInterface("share_page")).onJsCallback();
        // Running the main looper first lets any work the callback queued on the main thread
        // finish before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_pyq).performClick();
        // The tv_pyq tap both closes the dialog and starts the share report that is awaited next.
        assertFalse(dialog.isShowing());
        waitFor(() -> backend.shares().stream().anyMatch(s -> user.getUserInfoId().equals(s.get("userInfoId"))));
        Map<String, String> share = backend.shares().stream()
                .filter(s -> user.getUserInfoId().equals(s.get("userInfoId"))).findFirst().get();
        // The stored share keeps the share type under longitude, and under latitude the link
        // carrying the user's id and that type.
        assertEquals("WP", share.get("longitude"));
        assertEquals("https://app.sharehub.example/share/share_page_web/login.html?sharedUserId="
                + user.getUserInfoId() + "&shareType=WP", share.get("latitude"));
    }
}
