/*
 * Thin wrappers over Log.d that use the fixed tag "YLog" when no tag is given.
 */
package com.elnovio.baselib.utils;

import android.util.Log;

public class YLog {
    private static final String TAG = "YLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
