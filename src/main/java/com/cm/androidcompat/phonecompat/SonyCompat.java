/*
 * Broadcasts the launcher activity class, the package name and the count. It returns true once the
 * broadcast is sent and false on any exception, for example a missing launch intent.
 */
package com.cm.androidcompat.phonecompat;

import android.content.Context;
import android.content.Intent;

/**
 * Sony launcher badge, through its broadcast. A count of 0 hides the badge.
 */
public class SonyCompat {

    public static boolean setSonyBadge(int count, Context context) {
        try {
            Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            // Negative counts also switch SHOW_MESSAGE off, since only counts above 0 show it.
            // MESSAGE still carries the number as text, so 5 becomes "5".
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
