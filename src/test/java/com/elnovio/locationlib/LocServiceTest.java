/*
 * Runs LocService and the process-wide LocationManager under Robolectric. setUp gives the device a
 * silent one-second track, records every MediaPlayer created, grants location permissions and
 * provides a current GPS fix. The service test expects a foreground notification on the location
 * channel, a restart alarm about three minutes out, one looping player, and a location request on
 * the start commands where the static LocationManager.count is odd. count and LocationManager's
 * singleton are static, so the tests set them explicitly rather than inherit them from earlier
 * tests.
 */
package com.elnovio.locationlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocServiceTest {
    private Application app;
    /**
     * Filled by the create listener, so its size counts every MediaPlayer made during a test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The device: a silent track of one second, and a GPS fix in 杭州.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager system = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // The fix carries the current time.
        fix.setTime(System.currentTimeMillis());
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(system).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void startRunsInForegroundRearmsAlarmPlaysSilenceAndLocates() {
        // count starts at 1, an odd value; each start command adds one, 1 to 2 and then 2 to 3, as
        // the asserts show.
        LocationManager.count = 1;
        ServiceController<LocService> controller = Robolectric.buildService(LocService.class,
                new Intent(app, LocService.class)).create().startCommand(0, 1);
        LocService service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(123321, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("location", notification.getChannelId());
        // A foreground notification needs its channel to exist.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("location"));
        assertEquals("正在使用", notification.extras.getString(Notification.EXTRA_TEXT));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        long inMs = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // The alarm is expected about 180 s ahead; the lower bound leaves room for time passing
        // between scheduling and this check.
        assertTrue(inMs > 170_000 && inMs <= 180_000);
        assertEquals(LocService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        assertEquals(1, players.size());
        // The player is both playing and looping.
        assertTrue(players.get(0).isPlaying() && players.get(0).isLooping());

        // Odd count: it locates, and the fix reaches its listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("latitude:30.27,longitude:120.15"));
        assertEquals(2, LocationManager.count);

        // Even count: no new request; the player is reused.
        ShadowLog.clear();
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("latitude"));
        assertEquals(1, players.size());
        // The even count skips locating but still increments.
        assertEquals(3, LocationManager.count);

        // Stopping cancels the restart alarm.
        controller.destroy();
        // After destroy no alarm remains scheduled.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void grayInnerServiceTakesForegroundAndStops() {
        // The inner service also posts under id 123321 and then stops itself.
        LocService.GrayInnerService inner = Robolectric.buildService(LocService.GrayInnerService.class).create().startCommand(0, 1).get();
        assertEquals(123321, shadowOf(inner).getLastForegroundNotificationId());
        assertTrue(shadowOf(inner).isStoppedBySelf());
    }

    @Test
    public void locationOnceHandsTheFixToEveryListenerOnce() {
        List<BDLocation> got = new ArrayList<>();
        // A fresh process singleton on this test's application.
        ReflectionHelpers.setStaticField(LocationManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LocationManager.class, "inited", false);
        LocationManager manager = LocationManager.getInstance().init(app);
        LocationManager.ZLocationListener listener = got::add;
        manager.registerListener(listener);
        try {
            manager.locationOnce();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, got.size());
            // The GPS fix from setUp is passed through unchanged, and its type is the GPS location
            // type.
            assertEquals(30.27, got.get(0).getLatitude(), 1e-9);
            assertEquals(120.15, got.get(0).getLongitude(), 1e-9);
            assertEquals(BDLocation.TypeGpsLocation, got.get(0).getLocType());
        } finally {
            // Unregistering in finally keeps the listener off the shared singleton for later
            // tests.
            manager.unregisterListener(listener);
        }
    }

    /**
     * Searches only messages logged under the LocService tag, matching any that contain the text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LocService")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }
}
