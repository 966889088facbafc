package com.cm.ylsf.ui.home.task;

import static com.cm.ylsf.ui.home.task.TaskDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.CityGeocoder;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.mine.receive.ReceiveActivity;
import com.elnovio.baselib.net.ApiManager;
import com.elnovio.baselib.net.ApiService;
import com.elnovio.baselib.net.RetrofitManager;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@Config(shadows = CityGeocoder.class)
public class TaskConfirmActivityTest extends BackendTest {

    public static ApiService api() {
        return ApiManager.getApiService(RetrofitManager.getManager());
    }

    public static Map<String, String> params(UserInfo user, String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", user.getUserInfoId());
        map.put("token", user.getToken());
        map.put("taskId", taskId);
        return map;
    }

    /** A new user with both licences approved, stored as the app stores it. */
    public static UserInfo verifiedUser() throws Exception {
        UserInfo user = signUp();
        post("api/admin/auth", "userInfoId", user.getUserInfoId(), "jszState", "1", "xszState", "1");
        return user;
    }

    /** Takes a task through the app's service, as the confirm screen does. */
    public static void take(UserInfo user, String taskId) {
        Map<String, String> map = params(user, taskId);
        map.put("locationCity", "杭州市");
        assertEquals(200, api().receiveTask(map).blockingFirst().getCode());
    }

    /** Grants the location permission and puts the device in 杭州. */
    public static void locateInHangzhou() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CityGeocoder.city = "杭州市";
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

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
        SPUtils.put("USER_INFO", GsonUtil.GsonString(api().updateAddress(address).blockingFirst().getData()));
        locateInHangzhou();

        TaskConfirmActivity confirm = open("1");
        assertEquals("李四", text(confirm, R.id.name));
        assertEquals("13900009999", text(confirm, R.id.phone));
        assertEquals("杭州市 文一路2号", text(confirm, R.id.address));
        confirm.findViewById(R.id.lin_address).performClick();
        assertEquals(ReceiveActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        assertEquals("确认提交", text(confirm, R.id.tv_submit));
        int left = api().getTaskDetails(params(user, "1")).blockingFirst().getData().getTaskNum();
        confirm.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> confirm.getWindow().getDecorView().findViewById(R.id.i_know) != null);
        assertEquals(left - 1, api().getTaskDetails(params(user, "1")).blockingFirst().getData().getTaskNum());
        assertEquals("1", api().getMyTaskLists(params(user, "1")).blockingFirst().getData().get(0)
                .getTaskBasicEntity().getTaskId());

        // "知道了" closes the screen and opens the share page
        waitFor(() -> confirm.getWindow().getDecorView().findViewById(R.id.i_know).hasOnClickListeners());
        confirm.getWindow().getDecorView().findViewById(R.id.i_know).performClick();
        assertTrue(confirm.isFinishing());
        Intent share = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void aTaskWithNoPlaceLeftCannotBeSubmitted() throws Exception {
        UserInfo user = verifiedUser();
        while (api().getTaskDetails(params(user, "2")).blockingFirst().getData().getTaskNum() > 0) {
            take(verifiedUser(), "2");
        }
        SPUtils.put("USER_INFO", GsonUtil.GsonString(user));
        TaskConfirmActivity confirm = open("2");
        assertEquals("已领完", text(confirm, R.id.tv_submit));
        assertFalse(confirm.findViewById(R.id.tv_submit).isEnabled());
    }
}
