/*
 * Sets the unread count on the launcher icon by choosing a method from Build.MANUFACTURER. Most
 * listed brands hand off to a compat helper and return its result. Xiaomi and Redmi instead post a
 * notification that carries the count through setNotificationBadge, and only while the app is in
 * the background. A negative count, a null context, an unlisted vendor, or both OPPO methods
 * failing all lead to false.
 */
package com.cm.ylsf.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.cm.androidcompat.phonecompat.HTCCompat;
import com.cm.androidcompat.phonecompat.HuaweiCompat;
import com.cm.androidcompat.phonecompat.OppoCompat;
import com.cm.androidcompat.phonecompat.SamsungCompat;
import com.cm.androidcompat.phonecompat.SonyCompat;
import com.cm.androidcompat.phonecompat.VivoCompat;
import com.cm.androidcompat.phonecompat.XiaomiCompat;
import com.cm.androidcompat.phonecompat.ZukCompat;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.baselib.utils.ProcessUtils;

/**
 * 各种设置角标的方法
 *
 */
public class BadgeUtils {
    /**
     * 兼容市面大部分手机设置角标（也就是数字提示）
     *
     * @param count   数字值
     * @param context Context类型。如果是在Activity中，则可以直接传this
     * @return 是否设置成功
     */
    public static boolean setCount(final int count, final Context context) {
        if (count >= 0 && context != null) {
            // Lowercasing lets "Xiaomi" and "xiaomi" reach the same case.
            switch (Build.MANUFACTURER.toLowerCase()) {
                case "xiaomi":
                case "redmi":
                    // While the app is in the foreground, this reports success without posting
                    // anything.
                    if (!ProcessUtils.isBackground(ContextConfigs.getInstance().getAppContext())) {
                        return true;
                    }
                    // 小米角标依附于通知，延迟发送
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setNotificationBadge(count, context);
                        }
                    }, 300);
                    // Returns true before the delayed post runs, so the result does not reflect
                    // setNotificationBadge. new Handler() binds to the calling thread's Looper, so
                    // this needs a thread that has one.
                    return true;
                case "huawei":
                case "honor":
                    return HuaweiCompat.setHuaweiBadge(count, context);
                case "samsung":
                    return SamsungCompat.setSamsungBadge(count, context);

                case "oppo":
                case "realme":
                    // The second OPPO method is tried only when the first returns false; if both
                    // fail, break leads to the final false.
                    if (OppoCompat.setOPPOBadge(count, context) || OppoCompat.setOPPOBadge2(count, context)) {
                        return true;
                    }
                    break;
                case "vivo":
                    return VivoCompat.setVivoBadge(count, context);
                case "lenovo":
                    return ZukCompat.setZukBadge(count, context);
                case "htc":
                    return HTCCompat.setHTCBadge(count, context);
                case "sony":
                    return SonyCompat.setSonyBadge(count, context);
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Posts a notification reading "您有N条未读消息" that opens MainActivity; it returns false only when
     * no NotificationManager is available.
     */
    public static boolean setNotificationBadge(int count, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return false;

        // A fixed id means each call replaces the earlier notification instead of adding another
        // one.
        int notificationId = R.id.lv_msg;

        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and update the same
        // PendingIntent.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String title = context.getResources().getString(R.string.app_name);
        String content = "您有" + count + "条未读消息";
        Notification.Builder builder = NotificationUtils.getInstance().getMsgNotification(title, content);

        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon_logo);

        Notification notification = builder.build();

        // Assigning defaults replaces any defaults the builder set, so only the default sound
        // remains.
        notification.defaults = Notification.DEFAULT_SOUND;
        // This tests Build.BRAND rather than the manufacturer. Only a brand equal to xiaomi,
        // ignoring case, has the count attached by XiaomiCompat before the notification is posted.
        if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
            XiaomiCompat.setXiaomiBadge(count, notification);
        }

        notificationManager.notify(notificationId, notification);
        return true;
    }

}
