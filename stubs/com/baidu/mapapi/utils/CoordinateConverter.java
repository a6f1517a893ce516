// Stand-in for the Baidu map SDK's CoordinateConverter: converts to Baidu's BD-09 (the math only).
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        /** GCJ-02, the system AMap uses */
        COMMON
    }

    private CoordType from;
    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.source = latLng;
        return this;
    }

    public LatLng convert() {
        if (source == null) {
            return null;
        }
        if (from != CoordType.COMMON) {
            return source;
        }
        // GCJ-02 -> BD-09
        double k = Math.PI * 3000.0 / 180.0;
        double x = source.longitude, y = source.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * k);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * k);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
