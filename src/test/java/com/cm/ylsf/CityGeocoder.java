/*
 * Shadows Geocoder for Robolectric. isPresent always reports a geocoder, and getFromLocation
 * answers from the static city field, which the resetter clears.
 */
package com.cm.ylsf;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Test shadow of Geocoder: every position lies in the city a test sets (none while null). */
@Implements(Geocoder.class)
public class CityGeocoder {
    /**
     * Static, so it is shared by all code in the sandbox; locateInHangzhou in BackendTest sets it.
     */
    public static String city;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        // maxResults is ignored. With a city set, the list holds one address at the queried
        // coordinates; otherwise it is empty, not null.
        if (city != null) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            found.add(address);
        }
        return found;
    }

    @Resetter
    public static void reset() {
        // Run by Robolectric between tests, so a city set in one test does not reach the next.
        city = null;
    }
}
