/*
 * Fills the delivery address screen opened from settings. The saved address must then appear in
 * settings, on task confirmation and when the screen reopens. A second test checks each
 * empty-field tip in order.
 */
package com.cm.ylsf.ui.mine.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.home.task.TaskConfirmActivity;
import com.cm.ylsf.ui.mine.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReceiveActivityTest extends BackendTest {

    @Test
    public void savedAddressShowsInSettingsAndTaskConfirm() {
        signUp();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.shouhuo).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class, intent).setup().get();
        type(receive, R.id.name, "李四");
        type(receive, R.id.phone, "13912345678");
        receive.findViewById(R.id.address).performClick();
        // Confirming the region picker without changing it gives "上海市上海市黄浦区".
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("上海市上海市黄浦区", text(receive, R.id.address));
        type(receive, R.id.address_details, "南京东路1号");
        receive.findViewById(R.id.submit).performClick();
        waitFor(receive::isFinishing);
        assertEquals("上传或修改成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "上海市上海市黄浦区".equals(text(setting, R.id.tv_addr)));

        TaskConfirmActivity confirm = Robolectric.buildActivity(TaskConfirmActivity.class,
                new Intent().putExtra("task_id", "1")).setup().get();
        assertEquals("李四", text(confirm, R.id.name));
        assertEquals("13912345678", text(confirm, R.id.phone));
        // Task confirmation joins region and detail with one space.
        assertEquals("上海市上海市黄浦区 南京东路1号", text(confirm, R.id.address));
        // Reopened without an intent, the screen still loads the saved region and detail.
        ReceiveActivity again = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        assertEquals("上海市上海市黄浦区", text(again, R.id.address));
        assertEquals("南京东路1号", text(again, R.id.address_details));
    }

    @Test
    public void eachEmptyFieldHasItsTip() {
        signUp();
        ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        // Each step pairs a tip with a value. The value is typed into the field of the same index
        // before submit. So step 1 types the name and gets the phone tip, and step 3 types the
        // region text into the address field and gets the detail tip.
        String[][] steps = {{"请输入收货人姓名", null}, {"请输入收货人手机号码", "李四"},
                {"请输入收货人所在地区", "13912345678"}, {"请输入收货人详细地址", "上海市上海市黄浦区"}};
        // Index 0 is never used, since the first step types nothing and expects the name tip.
        int[] fields = {0, R.id.name, R.id.phone, R.id.address};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) type(receive, fields[i], steps[i][1]);
            receive.findViewById(R.id.submit).performClick();
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(receive.isFinishing());
    }
}
