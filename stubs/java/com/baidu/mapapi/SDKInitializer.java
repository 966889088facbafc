/* Stand-in for the Baidu map SDK's SDKInitializer (a device plus a server no registry serves): there is no native SDK to load and the stand-in converts no coordinates, so both calls do nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
