package com.cm.androidcompat.phonecompat;

import android.app.Notification;

import java.lang.reflect.Field;

/**
 * MIUI badge: the count rides on the notification's MIUI-only extraNotification field, so it is
 * set by reflection before the notification is posted.
 */
public class XiaomiCompat {

    public static boolean setXiaomiBadge(int count, Notification notification) {
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extra = field.get(notification);
            extra.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extra, count);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
