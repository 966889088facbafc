/*
 * Checks, under Robolectric, that the shared notification helper creates its channels and builds
 * message notifications. It also checks that the badge helper posts its count notification only
 * while the app's process is out of the foreground. setUp takes the application and its
 * notification manager before each test, and both tests read channels and posted notifications
 * back through that manager's shadow. The badge test works through the shadow process list and the
 * main looper clock, so each step follows one order: set the importance, call setCount, advance
 * the looper, then look for the notification.
 */
package com.cm.ylsf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.elnovio.baselib.utils.NotificationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BadgeUtilsTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void channelsAndMessageNotification() {
        NotificationUtils utils = NotificationUtils.getInstance();
        // init has to run before the loop below, because the channels it registers are what the
        // assertions read.
        utils.init(app);
        // Read through this test's own manager: the singleton keeps the first application's.
        for (String id : new String[]{"new_msg", "call_float", "audio_video_call", "audio_video_call_end", "location"}) {
            // getNotificationChannel returns null for an unknown id, so a missing channel fails
            // here with a NullPointerException, not an assertion message.
            assertEquals(id, manager.getNotificationChannel(id).getId());
        }
        // The call channel rings with the app's own sound.
        NotificationChannel call = manager.getNotificationChannel("audio_video_call");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, call.getImportance());
        // The sound Uri ends in the raw resource's numeric id, so matching only the suffix checks
        // the exact file whatever prefix comes before it.
        assertTrue(call.getSound().toString().endsWith("/" + com.elnovio.baselib.R.raw.audio_video_call_convert));

        // The helper hands back a builder; the test adds the small icon itself and then checks
        // that the channel and text set by the helper survive build().
        Notification msg = utils.getMsgNotification("标题", "内容").setSmallIcon(R.drawable.icon_logo).build();
        assertEquals("new_msg", msg.getChannelId());
        assertEquals("内容", msg.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void xiaomiBadgeIsPostedOnlyInTheBackground() {
        // setCount branches on the manufacturer, so this is set first; the last step switches it
        // to "unknown" and expects false.
        ShadowBuild.setManufacturer("Xiaomi");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // The entry carries the app's own package name, so the badge code's lookup of this process
        // finds it.
        info.processName = app.getPackageName();
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(info));

        // In the foreground the badge is taken as set, and nothing is posted.
        assertTrue(BadgeUtils.setCount(3, app));
        // A full second of main looper time lets any delayed post run, so the null below means
        // nothing was posted, not that it had not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(manager).getNotification(R.id.lv_msg));

        // The importance changes on the same info object; setProcesses is not called again.
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertTrue(BadgeUtils.setCount(3, app));
        // 300 ms of looper time is enough here for the badge notification to be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Notification badge = shadowOf(manager).getNotification(R.id.lv_msg);
        assertEquals("您有3条未读消息", badge.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(badge.contentIntent).getSavedIntent().getComponent().getClassName());

        // A negative count returns false, and so does a valid count on an unrecognised
        // manufacturer.
        assertFalse(BadgeUtils.setCount(-1, app));
        ShadowBuild.setManufacturer("unknown");
        assertFalse(BadgeUtils.setCount(3, app));
    }
}
