/*
 * Sends the launcher activity's short component name and the count as broadcast extras. True means
 * only that the broadcast was sent, not that a launcher showed it.
 */
package com.cm.androidcompat.phonecompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * HTC launcher badge, through its broadcast.
 */
public class HTCCompat {

    public static boolean setHTCBadge(int count, Context context) {
        try {
            // With no launch intent, getComponent is called on null, which throws and returns
            // false.
            ComponentName launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent();
            Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            intent.putExtra("com.htc.launcher.extra.COMPONENT", launcher.flattenToShortString());
            intent.putExtra("com.htc.launcher.extra.COUNT", count);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
