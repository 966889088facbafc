package com.cm.ylsf;

import android.app.Application;

import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.locationlib.LocationManager;

/**
 * Sets up, at process start, what the screens read from their first line on: the app context,
 * the stores behind the logged-in user, the notification channels and the location SDK.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Also opens SPUtils and KvUtils.
        ContextConfigs.getInstance().init(this);
        NotificationUtils.getInstance().init(this);
        LocationManager.getInstance().init(this);
    }
}
