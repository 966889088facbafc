/* Stand-in for the Baidu location SDK's BDLocation (a device plus a server no registry serves): one fix from android.location, with the address android.location.Geocoder gave for it. */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    String time;
    double latitude;
    double longitude;
    float radius;
    float direction;
    float speed;
    int satelliteNumber;
    boolean hasAltitude;
    double altitude;
    String countryCode;
    String country;
    String city;
    String district;
    String street;
    String addrStr;
    String locationDescribe;
    final List<Poi> poiList = new ArrayList<>();

    public int getLocType() {
        return locType;
    }

    /**
     * Only two texts: any type other than TypeGpsLocation gets the network-success text, and
     * LocationClient here only ever sets 61 or 161.
     */
    public String getLocTypeDescription() {
        return locType == TypeGpsLocation ? "GPS定位成功" : "网络定位成功";
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    /** Baidu's own city codes have no source here. */
    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** Indoor state unknown. */
    public int getUserIndoorState() {
        return -1;
    }

    public float getDirection() {
        return direction;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    /** km/h. */
    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    /** GPS accuracy status unknown. */
    public int getGpsAccuracyStatus() {
        return 0;
    }

    /** Carrier unknown. */
    public int getOperators() {
        return 0;
    }
}
