/*
 * Tests the task detail screen, starting with the fields and web page of a running task. It then
 * follows the take button from the verification prompt through the location permission to the
 * confirm screen. Last, it checks how the button's label and enabled state follow a task that has
 * not started, has ended or is full. Tasks 1, 2, 4 and 5 are backend entries with the states
 * asserted here.
 */
package com.cm.ylsf.ui.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.auth.AuthActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TaskDetailsActivityTest extends BackendTest {

    /**
     * Opens the details of a task and returns once its name is shown, so the load from the backend
     * has finished.
     */
    static TaskDetailsActivity open(String taskId) {
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class,
                new Intent().putExtra("task_id", taskId)).setup().get();
        TextView name = details.findViewById(R.id.tv_task_name);
        waitFor(() -> name.length() > 0);
        return details;
    }

    @Test
    public void takingNeedsVerifiedLicencesThenTheLocationPermission() throws Exception {
        signUp();
        TaskDetailsActivity details = open("1");
        assertEquals("杭州车身广告·城东线", text(details, R.id.tv_task_name));
        assertEquals("期限：30天", text(details, R.id.tv_task_time));
        assertEquals("300", text(details, R.id.amount));
        assertEquals("进行中", text(details, R.id.task_status));
        // Start and end dates are checked by shape only: two yyyy-MM-dd dates joined by a slash.
        assertTrue(text(details, R.id.start_end_time).matches("\\d{4}-\\d\\d-\\d\\d/\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(backend.baseUrl() + "page/task1",
                shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl());
        TextView submit = details.findViewById(R.id.tv_submit);
        assertEquals("领取", submit.getText().toString());
        assertTrue(submit.isEnabled());

        // not verified yet: 512 leads to the verification screen
        submit.performClick();
        waitFor(() -> "请先完成车辆认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AuthActivity.class.getName(), nextStarted(details));

        // verified: the location permission is asked for, and once granted the confirm screen opens
        verifiedUser();
        submit.performClick();
        // The permission request comes after an asynchronous step, so the test waits until one is
        // recorded.
        waitFor(() -> shadowOf(details).getLastRequestedPermission() != null);
        String[] asked = shadowOf(details).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // Robolectric only records permission requests, so the test grants them on the application
        // and passes the result to the activity itself, with two GRANTED entries.
        shadowOf(details.getApplication()).grantPermissions(asked);
        details.onRequestPermissionsResult(shadowOf(details).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent confirm = shadowOf(details).getNextStartedActivity();
        assertEquals(TaskConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1", confirm.getStringExtra("task_id"));
    }

    @Test
    public void takeButtonFollowsTheTaskState() throws Exception {
        signUp();
        TaskDetailsActivity notStarted = open("4");
        assertEquals("未开始", text(notStarted, R.id.task_status));
        assertEquals("未开始", text(notStarted, R.id.tv_submit));
        assertFalse(notStarted.findViewById(R.id.tv_submit).isEnabled());
        TaskDetailsActivity ended = open("5");
        assertEquals("已结束", text(ended, R.id.task_status));
        assertEquals("已结束", text(ended, R.id.tv_submit));
        assertFalse(ended.findViewById(R.id.tv_submit).isEnabled());
        // Filling task 2 first makes its detail screen load as full.
        fill("2");
        TaskDetailsActivity full = open("2");
        assertEquals("已领完", text(full, R.id.tv_submit));
        assertFalse(full.findViewById(R.id.tv_submit).isEnabled());
    }
}
