/*
 * Supplies one shared Handler bound to the main thread's Looper, created lazily on first request,
 * so work posted to it runs on the UI thread.
 */
package com.elnovio.baselib.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil extends Handler {
    private HandlerUtil() {
        super(Looper.getMainLooper());
    }

    private static HandlerUtil instance;

    public static synchronized Handler getMainHandler() {
        if (instance == null) {
            instance = new HandlerUtil();
        }
        return instance;
    }

}
