/*
 * Checks WxDialogUtil's two-button dialog and its bottom menu sheet by clicking their views and
 * reading the calls list. One DialogParams object serves two shows: confirm closes the dialog
 * without adding the dismiss listener's entry, while cancel adds cancel and then dismissed.
 * Dismiss callbacks are checked only after the main looper has idled.
 */
package com.elnovio.baselib.widget.wxdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elnovio.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxDialogUtilTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void twoButtonDialogConfirmSkipsTheDismissListenerCancelRunsIt() {
        // The arguments are title, content, then the confirm, cancel and dismiss listeners.
        WxDialogUtil.DialogParams params = new WxDialogUtil.DialogParams("退出", "确定退出吗？",
                v -> calls.add("confirm"), v -> calls.add("cancel"), d -> calls.add("dismissed"));
        // Only the confirm text is set, so the cancel button shows its own label, "取消".
        params.setConfirmText("退出");
        Dialog dialog = WxDialogUtil.showTwoButtonDialog(activity, params);
        assertTrue(dialog.isShowing());
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("退出", ((Button) dialog.findViewById(R.id.dialog_sure_btn)).getText().toString());
        assertEquals("取消", ((Button) dialog.findViewById(R.id.dialog_cancel_btn)).getText().toString());
        assertEquals("确定退出吗？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_sure_btn).performClick();
        // Idling lets any dismiss callback queued on the main looper run before calls is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("[confirm]", calls.toString());

        // The same params are reused with a null title, which hides the title view.
        params.setTitle(null);
        dialog = WxDialogUtil.showTwoButtonDialog(activity, params);
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title).getVisibility());
        dialog.findViewById(R.id.dialog_cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("[confirm, cancel, dismissed]", calls.toString());
    }

    @Test
    public void menuSheetShowsNamedItemsAndHandsOnTheTappedOne() {
        // The listener records the tapped button's text; the labels come last, and the empty
        // second label hides its row.
        Dialog sheet = WxDialogUtil.showMenuDialog(activity, v -> calls.add(((Button) v).getText().toString()),
                v -> calls.add("cancel"), false, "拍照", "", "相册");
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.item2).getVisibility());
        // The first divider stays visible with three labels, while a single label hides it, as the
        // last check shows.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.divider1).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.item3).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.item4).getVisibility());

        // Without needDismiss the sheet stays open after a tap.
        sheet.findViewById(R.id.item3).performClick();
        // needDismiss is false here, so only the cancel row closes the sheet.
        assertTrue(sheet.isShowing());
        // The cancel row only closes it.
        sheet.findViewById(R.id.item_cancel).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("[相册]", calls.toString());

        // With needDismiss true and no cancel listener, a tap on an item both records it and
        // closes the sheet.
        sheet = WxDialogUtil.showMenuDialog(activity, v -> calls.add("tap"), null, true, "拍照");
        sheet.findViewById(R.id.item1).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.divider1).getVisibility());
    }
}
