/*
 * Broadcasts the count, the package name and the launcher activity's class name. It returns true
 * once the broadcast is sent, whether or not a launcher acts on it, and false on any exception,
 * such as when the package has no launch intent.
 */
package com.cm.androidcompat.phonecompat;

import android.content.Context;
import android.content.Intent;

/**
 * Samsung launcher badge, through its badge broadcast.
 */
public class SamsungCompat {

    public static boolean setSamsungBadge(int count, Context context) {
        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
