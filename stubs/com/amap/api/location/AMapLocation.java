// Stand-in for the AMap location SDK's AMapLocation: an android Location plus an error code and the city, adcode,
// street and address the stand-in data (PlaceData) gives for the point.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The location permission is not granted. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider has a position. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    int errorCode;
    String errorInfo = "success";
    String city = "";
    String adCode = "";
    String street = "";
    String address = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 for a position, else why there is none. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * No getStreetNum here, unlike the SDK; the street comes without its number.
     */
    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
