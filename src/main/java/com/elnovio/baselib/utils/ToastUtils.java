package com.elnovio.baselib.utils;

import android.widget.Toast;

public class ToastUtils {

    /**
     * A short toast on the application context. Call it on the main thread.
     */
    public static void showMessage(String message) {
        Toast.makeText(ContextConfigs.getInstance().getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
