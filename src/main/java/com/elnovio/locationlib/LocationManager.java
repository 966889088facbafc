package com.elnovio.locationlib;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.elnovio.locationlib.service.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * A process-wide singleton. init() must run before locationOnce().
 */
public class LocationManager {
    public static final String TAG = "LocationManager";

    private static LocationManager instance;
    private static boolean inited;
    //定位次数计数，奇数时进行定位
    public static volatile int count = 1;

    private Context mContext;
    private LocationService locationService;
    List<ZLocationListener> listenerList = new ArrayList<>();


    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }

        return instance;
    }


    /**
     * Only the first call has any effect, and later contexts are ignored. The application context
     * is kept instead of the caller's, and coordinates come back as BD09LL.
     */
    public synchronized LocationManager init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("app can not be null");
        }

        if (inited) {
            Log.d(TAG, "init: locationManager has been inited");
            return this;
        }
        mContext = context.getApplicationContext();
        locationService = new LocationService(mContext);
        SDKInitializer.initialize(mContext);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        inited = true;
        return this;
    }


    /**
     * Only clears the flag. The next init() creates a new LocationService and initialises the SDK
     * again.
     */
    public void release() {
        inited = false;
    }

    /**
     * Requires init(). This check only logs, and the calls below use locationService anyway.
     */
    public void locationOnce() {
        if (!inited) {
            Log.d(TAG, "startLocService: locationManager has not been inited");
        }

        // Each call adds a fresh listener that removes itself and stops the shared service after
        // its first result. Every registered ZLocationListener gets one callback per call.
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.d(TAG, "onReceiveLocation: " + bdLocation);
                // Listeners must not register or unregister from inside this callback while the
                // loop runs.
                for (ZLocationListener listener : listenerList) {
                    listener.onReceiveLocation(bdLocation);
                }
                locationService.unregisterListener(this);
                locationService.stop();
            }
        });

        locationService.start();
    }

    public void unregisterListener(ZLocationListener listener) {
        listenerList.remove(listener);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    public void registerListener(ZLocationListener listener) {
        listenerList.add(listener);
    }

    public interface ZLocationListener {
        void onReceiveLocation(BDLocation bdLocation);
    }


}
