package com.cm.androidcompat.androidversioncompat;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/**
 * Notification channels (Android 8, API 26). Call only on API 26 and above.
 */
@TargetApi(Build.VERSION_CODES.O)
public class Android8Compat {

    public static void createNotificationChannel(NotificationManager manager, String id, String name) {
        manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
    }

    /**
     * The channel plays sound; a channel's sound can't change after it is created.
     */
    public static void createNotificationChannel(NotificationManager manager, String id, String name, Uri sound) {
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(sound, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        manager.createNotificationChannel(channel);
    }

    /**
     * Same settings as the pre-8 builder in NotificationUtils, tied to the channel.
     */
    public static Notification.Builder getNotificationBuilder(Context context, String channelId, String title, String content) {
        return new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
    }
}
