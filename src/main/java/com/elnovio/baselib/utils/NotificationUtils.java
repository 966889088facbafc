/*
 * Registers the app's notification channels and hands out Notification.Builder objects for
 * messages, location, calls and the call float window. init must run first: it stores the Context
 * that every builder method and the lazily fetched NotificationManager read, then creates the
 * channels on Android 8.0 and above. Below 8.0 no channels are made, and each builder sets title,
 * text, auto-cancel and the current time itself. One instance is shared through double-checked
 * locking.
 */
package com.elnovio.baselib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.cm.androidcompat.androidversioncompat.Android8Compat;
import com.elnovio.baselib.R;

public class NotificationUtils {

    /**
     * Each ID is paired with a display name; builders and channel lookups pass the ID, and the
     * name is what users see in system settings.
     */
    public static final String NEW_MSG_CHANNEL_ID = "new_msg";
    public static final String NEW_MSG_CHANNEL_NAME = "消息推送";
    public static final String LOCATION_CHANNEL_ID = "location";
    public static final String LOCATION_CHANNEL_NAME = "定位服务";
    public static final String VIDEO_CALL_CHANNEL_ID = "audio_video_call";
    public static final String VIDEO_CALL_CHANNEL_NAME = "音视频通话";
    public static final String VIDEO_CALL_END_CHANNEL_ID = "audio_video_call_end";
    public static final String VIDEO_CALL_END_CHANNEL_NAME = "音视频通话结束";
    public static final String CALL_FLOAT_CHANNEL_ID = "call_float";
    public static final String CALL_FLOAT_CHANNEL_NAME = "音视频通话浮动框";

    public static final String TAG = "NotificationUtils";
    private static NotificationUtils instance;

    private NotificationUtils() {
    }

    public static NotificationUtils getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (NotificationUtils.class) {
                if (instance == null) {
                    instance = new NotificationUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Set by init and null until then, so getManager and every builder throw NullPointerException
     * if called before it.
     */
    private Context context;

    private NotificationManager mManager;

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * This creates the message, call float, call, call end and location channels in that order.
     */
    public void init(Context context) {
        // Must be stored before the channel calls, because they reach getManager, which reads this
        // context.
        this.context = context;
        createMsgChannels();
        createCallFloatChannels();
        createAudioCallChannels();
        createLocationChannels();
    }

    private void createCallFloatChannels() {
        // Channels exist only from Android 8.0 (API 26); below that this does nothing and the
        // builders leave out any channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), CALL_FLOAT_CHANNEL_ID, CALL_FLOAT_CHANNEL_NAME);
        }
    }

    public Notification.Builder getCallFloatNotification(String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0 and above a builder needs a channel ID, so it comes from Android8Compat tied
            // to the call float channel.
            builder = Android8Compat.getNotificationBuilder(context.getApplicationContext(), CALL_FLOAT_CHANNEL_ID, title, content);
        } else {
            // Sets title, text, auto-cancel and timestamp directly; the location, call and message
            // builders repeat this same fallback.
            builder = new Notification.Builder(context.getApplicationContext());
            builder.setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
        }
        return builder;
    }

    private void createLocationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), LOCATION_CHANNEL_ID, LOCATION_CHANNEL_NAME);
        }
    }

    public Notification.Builder getLocationNotification(String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Android8Compat.getNotificationBuilder(context.getApplicationContext(), LOCATION_CHANNEL_ID, title, content);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
            builder.setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
        }
        return builder;
    }

    private void createAudioCallChannels() {
        createCallChannel();
        createCallEndChannel();
    }

    private void createCallEndChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), VIDEO_CALL_END_CHANNEL_ID, VIDEO_CALL_END_CHANNEL_NAME);
        }
    }

    /**
     * Shortcuts cover three of the five channels; the location and call-end channels are reachable
     * only through getNotificationChannel.
     */
    public NotificationChannel getMsgNotificationChannel() {
        return getNotificationChannel(NEW_MSG_CHANNEL_ID);
    }

    public NotificationChannel getCallNotificationChannel() {
        return getNotificationChannel(VIDEO_CALL_CHANNEL_ID);
    }

    public NotificationChannel getFloatCallNotificationChannel() {
        return getNotificationChannel(CALL_FLOAT_CHANNEL_ID);
    }


    /**
     * Asks the system NotificationManager, so it finds only channels that init has already
     * created.
     */
    public NotificationChannel getNotificationChannel(String channelId) {
        return getManager().getNotificationChannel(channelId);
    }

    private void createCallChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通话渠道使用自带的来电铃声
            Uri ringtoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.audio_video_call_convert);
            // Only this channel gets a sound argument, an android.resource URI built from the
            // package name and the raw resource ID.
            Android8Compat.createNotificationChannel(getManager(), VIDEO_CALL_CHANNEL_ID, VIDEO_CALL_CHANNEL_NAME, ringtoneUri);
        }
    }

    /**
     * Tied to the call channel, so on 8.0 and above its notifications use the ringtone set when
     * that channel was created.
     */
    public Notification.Builder getCallNotification(String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Android8Compat.getNotificationBuilder(context.getApplicationContext(), VIDEO_CALL_CHANNEL_ID, title, content);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
            builder.setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
        }
        return builder;
    }

    /**
     * Public, unlike the other channel creators, yet it still needs the context that init stores.
     */
    public void createMsgChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), NEW_MSG_CHANNEL_ID, NEW_MSG_CHANNEL_NAME);
        }
    }

    public Notification.Builder getMsgNotification(String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same pattern as the other builders, tied to the new-message channel.
            builder = Android8Compat.getNotificationBuilder(context.getApplicationContext(), NEW_MSG_CHANNEL_ID, title, content);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
            builder.setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
        }
        return builder;
    }
}
