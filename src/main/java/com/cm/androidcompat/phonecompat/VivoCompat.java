/*
 * Broadcasts the package name, the launcher activity's class name and the count. True means only
 * that the broadcast went out. Any exception, for example when the package has no launch intent,
 * returns false.
 */
package com.cm.androidcompat.phonecompat;

import android.content.Context;
import android.content.Intent;

/**
 * vivo launcher badge, through its broadcast.
 */
public class VivoCompat {

    public static boolean setVivoBadge(int count, Context context) {
        try {
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            intent.putExtra("notificationNum", count);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
