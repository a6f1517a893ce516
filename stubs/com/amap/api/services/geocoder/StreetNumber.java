// Stand-in for the AMap search SDK's StreetNumber: the street address found next to a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class StreetNumber {
    private final LatLonPoint latLonPoint;

    StreetNumber(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    /** Where this street number is (it can differ from the point asked about). */
    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
