package com.elnovio.baselib.utils;

import android.content.res.Resources;

/**
 * Sizes from the system display metrics, so no Context is needed.
 */
public class UIUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
