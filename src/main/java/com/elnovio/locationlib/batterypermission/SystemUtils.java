/*
 * Reads the device brand from the platform build properties and returns it lower-cased, logging
 * brand and manufacturer first for debugging.
 */
package com.elnovio.locationlib.batterypermission;

import android.os.Build;
import android.util.Log;

public class SystemUtils {

    public static final String TAG = "SystemUtils";

    public static String getDeviceBrand() {
        Log.d(TAG, "SystemUtils getDeviceBrand: "+Build.BRAND+","+Build.MANUFACTURER+",");
        return Build.BRAND.toLowerCase();
    }

}
