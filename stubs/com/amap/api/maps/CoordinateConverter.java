// Stand-in for the AMap SDK's CoordinateConverter: converts another system's coordinates to GCJ-02 (the math only).
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    /**
     * Only BAIDU here; the SDK's enum also has GPS and others.
     */
    public enum CoordType {
        /** Baidu BD-09 */
        BAIDU
    }

    private CoordType from;
    private LatLng source;

    public CoordinateConverter(Context context) {
    }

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
        if (from != CoordType.BAIDU) {
            return source;
        }
        // BD-09 -> GCJ-02
        double k = Math.PI * 3000.0 / 180.0;
        double x = source.longitude - 0.0065;
        double y = source.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * k);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * k);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
