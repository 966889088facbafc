/*
 * Tests the screen that confirms taking a task. It shows the delivery details held in the stored
 * user and sends a single take request with the device position, however often submit is tapped.
 * It then shows a notice whose button opens the share page. A task with no places left cannot be
 * submitted. Results are checked through the backend's API and its takenAt record, not only on the
 * screen.
 */
package com.cm.ylsf.ui.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.CityGeocoder;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.mine.receive.ReceiveActivity;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import okhttp3.OkHttpClient;

@Config(shadows = CityGeocoder.class)
public class TaskConfirmActivityTest extends BackendTest {

    /**
     * Opens the screen for a task and returns once the task name is filled, that is, once the
     * details have loaded.
     */
    static TaskConfirmActivity open(String taskId) {
        TaskConfirmActivity confirm = Robolectric.buildActivity(TaskConfirmActivity.class,
                new Intent().putExtra("task_id", taskId)).setup().get();
        TextView name = confirm.findViewById(R.id.tv_task_name);
        waitFor(() -> name.length() > 0);
        return confirm;
    }

    @Test
    public void submitTakesTheTaskWithTheDevicePositionAndShowsTheNotice() throws Exception {
        UserInfo user = verifiedUser();
        Map<String, String> address = params(user, "1");
        address.put("receivingUserName", "李四");
        address.put("receivingPhone", "13900009999");
        address.put("receivingAddress", "杭州市 文一路2号");
        // The updated user is saved as JSON under USER_INFO, so the screen reads the new name,
        // phone and address from the stored user.
        SPUtils.put("USER_INFO", GsonUtil.GsonString(api().updateAddress(address).blockingFirst().getData()));
        locateInHangzhou();

        TaskConfirmActivity confirm = open("1");
        assertEquals("李四", text(confirm, R.id.name));
        assertEquals("13900009999", text(confirm, R.id.phone));
        assertEquals("杭州市 文一路2号", text(confirm, R.id.address));
        confirm.findViewById(R.id.lin_address).performClick();
        assertEquals(ReceiveActivity.class.getName(), nextStarted(confirm));

        assertEquals("确认提交", text(confirm, R.id.tv_submit));
        // This is the number of places left before submitting; it is compared afterwards to prove
        // exactly one was taken.
        int left = api().getTaskDetails(params(user, "1")).blockingFirst().getData().getTaskNum();
        // tapped twice before the fix arrives: the task is asked for once
        confirm.findViewById(R.id.tv_submit).performClick();
        confirm.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> confirm.getWindow().getDecorView().findViewById(R.id.i_know) != null);
        // The Retrofit call factory here is the OkHttpClient, whose dispatcher counts the requests
        // still in flight.
        OkHttpClient http = (OkHttpClient) RetrofitManager.getManager().callFactory();
        waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        // A short sleep and an idle give any late second request or error toast time to surface
        // before the null-toast and count checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(left - 1, api().getTaskDetails(params(user, "1")).blockingFirst().getData().getTaskNum());
        assertEquals("1", api().getMyTaskLists(params(user, "1")).blockingFirst().getData().get(0)
                .getTaskBasicEntity().getTaskId());
        // The backend records city, latitude and longitude for the take, and these match the
        // Hangzhou position set earlier.
        assertEquals(Arrays.asList("杭州市", "30.27", "120.15"), backend.takenAt(user.getUserInfoId(), "1"));

        // "知道了" closes the screen and opens the share page
        waitFor(() -> confirm.getWindow().getDecorView().findViewById(R.id.i_know).hasOnClickListeners());
        confirm.getWindow().getDecorView().findViewById(R.id.i_know).performClick();
        assertTrue(confirm.isFinishing());
        Intent share = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void aTaskWithNoPlaceLeftCannotBeSubmitted() throws Exception {
        verifiedUser();
        // fill uses up task 2's places before the screen loads.
        fill("2");
        TaskConfirmActivity confirm = open("2");
        assertEquals("已领完", text(confirm, R.id.tv_submit));
        assertFalse(confirm.findViewById(R.id.tv_submit).isEnabled());
    }
}
