/*
 * Drives the base permission screen through its runtime permission, rationale, settings, overlay
 * and notification flows, observing them through Robolectric shadows and the Probe subclass's hook
 * list. Dialog clicks and results go through the main looper, so each step is: act, click, idle,
 * then assert. The location test builds MainActivity after signUp from the base test class,
 * answers its request 1001 and expects LocService to start. Probe.hooks only grows, so each
 * expected string repeats every hook recorded earlier in the same test.
 */
package com.elnovio.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.locationlib.LocService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

public class BasePermissionActivityTest extends BackendTest {

    /** A screen of the base class that records which hook ran. */
    public static class Probe extends BasePermissionActivity {
        /**
         * Hooks are appended in call order and the list is never cleared, so toString() shows the
         * whole history of one activity.
         */
        final List<String> hooks = new ArrayList<>();

        @Override
        protected void handleCameraPermissionGranted() {
            hooks.add("camera granted");
        }

        @Override
        protected void handleCameraPermissionDenied() {
            hooks.add("camera denied");
        }

        @Override
        protected void handleFloatPermissionGranted() {
            hooks.add("float granted");
        }

        @Override
        protected void handleFloatPermissionDenied() {
            hooks.add("float denied");
        }
    }

    /**
     * Runs only what is already queued on the main looper; the clock is not advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to the framework AlertDialog; if the newest dialog is an androidx one, as in the
     * notification test, this cast fails.
     */
    private static android.app.AlertDialog latestAlert() {
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void grantedLocationStartsTheLocationService() {
        signUp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Idling lets any permission request queued during setup be made before the last request
        // is read.
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1001, asked.requestCode);

        // Granting in the shadow application first means later permission checks also see the
        // grant; the results array has two entries, one for each permission this request is
        // expected to carry.
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // getNextStartedService returns null if nothing was started, so a missing start shows up
        // as a NullPointerException.
        assertEquals(LocService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        // Off the process-wide location listeners again.
        controller.pause().stop().destroy();
    }

    @Test
    public void rationaleAndSettingsDialogs() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        PackageManager pm = probe.getPackageManager();

        // Asked before and refused: the rationale first; "我拒绝" reaches the denied hook.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Both permissions are flagged because the camera request also asks for storage, and the
        // rationale path is expected here.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        probe.reqCameraPermission();
        android.app.AlertDialog rationale = latestAlert();
        assertEquals("友好提醒", shadowOf(rationale).getTitle().toString());
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[camera denied]", probe.hooks.toString());
        // Null shows that refusing the rationale never reached the system prompt.
        assertNull(shadowOf(probe).getLastRequestedPermission());

        // "好,给你" goes on to the system prompt.
        probe.reqCameraPermission();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // 1002 is the camera request code, and it is the code the result below is delivered with.
        assertEquals(1002, shadowOf(probe).getLastRequestedPermission().requestCode);

        // Refused with "don't ask again": the settings dialog instead of a hook.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // The result is handed in directly; no system prompt is answered.
        probe.onRequestPermissionsResult(1002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        android.app.AlertDialog settings = latestAlert();
        assertEquals("权限申请失败", shadowOf(settings).getTitle().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult toSettings = shadowOf(probe).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.getAction());
        // The settings screen is opened for result with code 300, and the unchanged hook list
        // shows that denying here adds no hook.
        assertEquals(300, toSettings.requestCode);
        assertEquals("[camera denied]", probe.hooks.toString());

        // Already granted: straight to the granted hook, no prompt.
        shadowOf(probe.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        probe.reqCameraPermission();
        // With both permissions granted, the granted hook runs synchronously; no idle is needed.
        assertEquals("[camera denied, camera granted]", probe.hooks.toString());
    }

    @Test
    public void overlayPermissionComesBackThroughTheLocalBroadcast() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        // Canvas overlays are off, so requestFloatPermission is expected to open the dialog
        // activity rather than call a hook.
        ShadowSettings.setCanDrawOverlays(false);
        probe.requestFloatPermission();
        Intent ask = shadowOf(probe).getNextStartedActivity();
        assertEquals(RequestFloatWindowPermissionDialog.class.getName(), ask.getComponent().getClassName());

        // Cancelled: the denied hook.
        RequestFloatWindowPermissionDialog dialog = Robolectric.buildActivity(RequestFloatWindowPermissionDialog.class, ask).setup().get();
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling finishes the dialog activity and the denial still reaches the probe, which is
        // a separate activity.
        assertTrue(dialog.isFinishing());
        assertEquals("[float denied]", probe.hooks.toString());

        // Allowed in the settings screen: the granted hook once the settings come back.
        dialog = Robolectric.buildActivity(RequestFloatWindowPermissionDialog.class, ask).setup().get();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult toSettings = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, toSettings.intent.getAction());
        // While the settings screen is open the dialog stays alive to receive its result.
        assertFalse(dialog.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        // The result code is RESULT_CANCELED, yet the granted hook runs, so the outcome is taken
        // from the current overlay setting and not from the code.
        shadowOf(dialog).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("[float denied, float granted]", probe.hooks.toString());

        // Already allowed: no dialog.
        shadowOf(probe).clearNextStartedActivities();
        probe.requestFloatPermission();
        assertNull(shadowOf(probe).getNextStartedActivity());
        assertEquals("[float denied, float granted, float granted]", probe.hooks.toString());
    }

    @Test
    public void notificationPromptOnlyWhenNotificationsAreOff() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        // With every channel enabled, no prompt is shown.
        probe.requestNotificationPermission();
        assertNull(ShadowDialog.getLatestDialog());

        // One channel switched off is enough.
        NotificationChannel msg = NotificationUtils.getInstance().getMsgNotificationChannel();
        int importance = msg.getImportance();
        msg.setImportance(NotificationManager.IMPORTANCE_NONE);
        try {
            probe.requestNotificationPermission();
            // This prompt is an androidx AlertDialog, unlike the framework ones read by
            // latestAlert.
            androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().startsWith("您未开启通知权限"));
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent toSettings = shadowOf(probe).getNextStartedActivity();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, toSettings.getAction());
            // The settings intent names this app's package, so the system opens that app's
            // notification page.
            assertEquals(probe.getPackageName(), toSettings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        } finally {
            msg.setImportance(importance);
        }
    }
}
