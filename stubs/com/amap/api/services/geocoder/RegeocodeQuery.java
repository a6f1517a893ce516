// Stand-in for the AMap search SDK's RegeocodeQuery: a point to name, a search radius and the point's coordinate type.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;
    final String latLonType;

    /** latLonType: "gps" for a WGS-84 point; anything else is read as GCJ-02. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
