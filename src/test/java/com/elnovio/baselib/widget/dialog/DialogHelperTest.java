/*
 * Checks DialogHelper's alert, welcome, auth, menu and progress dialogs by finding views by id,
 * clicking them and reading the calls list that each listener appends to. JUnit makes a new
 * instance for each test, so the activity, the helper and an empty calls list are new in every
 * test. Some show methods are read back through ShadowDialog.getLatestDialog instead of their
 * return value.
 */
package com.elnovio.baselib.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.elnovio.baselib.R;
import com.elnovio.baselib.widget.MyClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DialogHelper helper = new DialogHelper();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void alertTipConfirmReachesItsListener() {
        // The welcome dialog shares the content id, so the text view is read the same way in both
        // tests.
        Dialog dialog = helper.showAlertTip(activity, "确定注销账户？", v -> calls.add("confirm"), v -> calls.add("cancel"), true);
        assertEquals("确定注销账户？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // No title is passed, so the title view is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title).getVisibility());
        dialog.findViewById(R.id.dialog_sure_btn).performClick();
        // Confirming both runs the listener and closes the dialog.
        assertFalse(dialog.isShowing());
        helper.showAlertTip(activity, "开始签到？", v -> calls.add("confirm"), v -> calls.add("cancel"));
        // The four-argument overload's return value is not kept, so the newest dialog is reached
        // through the shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        assertEquals("[confirm, cancel]", calls.toString());
    }

    @Test
    public void welcomeTipLinksBothAgreements() {
        // The two Runnables serve the two bracketed agreement links in text order; the cancel
        // listener is null.
        Dialog dialog = helper.showWelcomeTip(activity, "请阅读《用户协议》和《隐私政策》", v -> calls.add("agree"), null,
                () -> calls.add("用户协议"), () -> calls.add("隐私政策"));
        TextView content = dialog.findViewById(R.id.dialog_content);
        Spanned text = (Spanned) content.getText();
        MyClickableSpan[] spans = text.getSpans(0, text.length(), MyClickableSpan.class);
        assertEquals(2, spans.length);
        // Spans come back in text order, and the second covers the second bracketed title,
        // brackets included.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        spans[0].onClick(content);
        spans[1].onClick(content);
        TextPaint paint = new TextPaint();
        spans[0].updateDrawState(paint);
        // The link is drawn in its own colour and without underline.
        assertEquals(Color.parseColor("#FF4385FF"), paint.getColor());
        assertFalse(paint.isUnderlineText());
        // No cancel listener: the cancel button only closes the dialog.
        dialog.findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[用户协议, 隐私政策]", calls.toString());
    }

    @Test
    public void authMenuAndProgressDialogs() {
        // The auth dialog puts its message in the title view and hides both the content and the
        // cancel button.
        helper.showAuthDialog(activity, "请先完成认证", v -> calls.add("auth"));
        Dialog auth = ShadowDialog.getLatestDialog();
        assertEquals("请先完成认证", ((TextView) auth.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(View.GONE, auth.findViewById(R.id.dialog_content).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.dialog_cancel_btn).getVisibility());
        auth.findViewById(R.id.dialog_sure_btn).performClick();

        // The item index passed to the listener is zero based, so item2 gives 1.
        helper.showMenu(activity, new String[]{"男", "女"}, (d, which) -> calls.add("item " + which));
        Dialog menu = ShadowDialog.getLatestDialog();
        // Only two labels are given, so the third row is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.item3).getVisibility());
        menu.findViewById(R.id.item2).performClick();
        assertFalse(menu.isShowing());
        assertEquals("[auth, item 1]", calls.toString());

        helper.showProgress(activity, "加载中");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // dismissProgress takes no dialog, so the helper itself holds the progress dialog it
        // showed.
        helper.dismissProgress();
        assertFalse(progress.isShowing());
    }
}
