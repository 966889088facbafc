package com.cm.androidcompat.phonecompat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Lenovo ZUK launcher badge, through the badge content provider.
 */
public class ZukCompat {

    public static boolean setZukBadge(int count, Context context) {
        try {
            Bundle extra = new Bundle();
            extra.putInt("app_badge_count", count);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
