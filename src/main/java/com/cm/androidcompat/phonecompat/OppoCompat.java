/*
 * Two ways to set the same badge count, and each returns false on any exception. setOPPOBadge
 * needs only the count, with no activity class, and true means the provider call returned.
 * setOPPOBadge2 broadcasts the package name with the count under both number extras, and true
 * means only that the broadcast was sent.
 */
package com.cm.androidcompat.phonecompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * OPPO launcher badge: the badge content provider, or (second way) the launcher broadcast.
 */
public class OppoCompat {

    public static boolean setOPPOBadge(int count, Context context) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", count);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setOPPOBadge2(int count, Context context) {
        try {
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("number", count);
            intent.putExtra("upgradeNumber", count);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
