/* Stand-in for the Baidu location SDK's LocationClient (a device plus a server no registry serves): hands on to android.location. start() delivers the last known fix (GPS, then network) and requests updates; each fix reaches the listeners on the main thread, with its address from android.location.Geocoder when that returns one. With no fix yet nothing is delivered. No coordinate conversion: latitude and longitude are the provider's, whatever setCoorType says. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final String TAG = "LocationClient";

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    // Listeners may unregister themselves while a fix is being delivered.
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        List<String> providers = new ArrayList<>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        // Providers the device lacks are dropped; if neither is left, nothing is delivered and no
        // updates are requested, though started is already true.
        providers.retainAll(manager.getAllProviders());
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    main.post(() -> deliver(last));
                    break;
                }
            }
            for (String provider : providers) {
                // A negative scan span is passed as 0 ms, so updates come as often as the provider
                // gives them.
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Log.w(TAG, "start: no location permission", e);
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void deliver(Location fix) {
        if (!started) {
            return;
        }
        BDLocation location = new BDLocation();
        location.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime()));
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        location.radius = fix.getAccuracy();
        location.direction = fix.getBearing();
        // android.location gives metres per second; times 3.6 gives the km/h getSpeed reports, so
        // 10 m/s becomes 36 km/h.
        location.speed = fix.getSpeed() * 3.6f;
        location.hasAltitude = fix.hasAltitude();
        location.altitude = fix.getAltitude();
        if (fix.getExtras() != null) {
            // Bundle.getInt gives 0 when the provider put no "satellites" extra, as network fixes
            // usually do.
            location.satelliteNumber = fix.getExtras().getInt("satellites");
        }
        if (option.needAddress) {
            fillAddress(location);
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
        // A scan span under one second means a single fix.
        if (option.scanSpan < 1000) {
            stop();
        }
    }

    private void fillAddress(BDLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.latitude, location.longitude, 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address address = found.get(0);
            location.countryCode = address.getCountryCode();
            location.country = address.getCountryName();
            location.city = address.getLocality();
            location.district = address.getSubLocality();
            location.street = address.getThoroughfare();
            if (address.getMaxAddressLineIndex() >= 0) {
                location.addrStr = address.getAddressLine(0);
            } else {
                StringBuilder sb = new StringBuilder();
                for (String part : new String[]{address.getCountryName(), address.getAdminArea(),
                        address.getLocality(), address.getSubLocality(), address.getThoroughfare(),
                        address.getSubThoroughfare()}) {
                    if (part != null) {
                        sb.append(part);
                    }
                }
                location.addrStr = sb.toString();
            }
        } catch (IOException e) {
            Log.w(TAG, "fillAddress: " + e.getMessage());
        }
    }
}
