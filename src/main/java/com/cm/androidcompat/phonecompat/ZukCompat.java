package com.cm.androidcompat.phonecompat;

import android.content.Context;

/**
 * Lenovo ZUK launcher badge, through the same badge content provider as OPPO's.
 */
public class ZukCompat {

    public static boolean setZukBadge(int count, Context context) {
        return OppoCompat.setOPPOBadge(count, context);
    }
}
