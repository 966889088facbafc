/*
 * Reports whether the device can locate itself by asking the system LocationManager whether the
 * GPS provider or the network provider is enabled.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.location.LocationManager;

public class GPSUtils {
    /**
     * 判断GPS或网络定位是否打开
     *
     * @return GPS或网络定位任一开启时为true
     */
    public static boolean isOpen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断网络定位是否开启
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider alone is enough for a true result.
        if (gps || network) {
            // GPS或网络定位开着
            return true;
        } else {
            // Reached only when both providers are disabled.
            return false;
        }
    }
}
