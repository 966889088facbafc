/*
 * Passes the package, the launcher activity class and the count in a Bundle to the launcher
 * provider's change_badge call. True means the call returned without throwing. Any exception, for
 * example when the package has no launch intent, gives false.
 */
package com.cm.androidcompat.phonecompat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Huawei/Honor launcher badge, through the launcher's content provider.
 */
public class HuaweiCompat {

    public static boolean setHuaweiBadge(int count, Context context) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
