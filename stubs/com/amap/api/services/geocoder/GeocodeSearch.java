// Stand-in for the AMap search SDK's GeocodeSearch: reverse geocoding from the stand-in data (PlaceData): the
// nearest known place within the query's radius gives the street number; the nearest within 50 km gives city and
// district. A "gps" point is first shifted from WGS-84 to GCJ-02. The callback comes on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

public class GeocodeSearch {
    /** Coordinate type of a point already in GCJ-02, as the map and the location client give it. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        final RegeocodeResult result = query == null || query.point == null ? null : new RegeocodeResult(address(query));
        final int code = result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        // The search itself runs on the calling thread, and the first call reads map-places.json
        // there too. Only the callback is posted, whereas the AMap SDK searches off the caller's
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onRegeocodeSearched(result, code);
            }
        });
    }

    private static RegeocodeAddress address(RegeocodeQuery query) {
        double lat = query.point.getLatitude(), lon = query.point.getLongitude();
        if ("gps".equalsIgnoreCase(query.latLonType) && PlaceData.inService(lat, lon)) {
            double[] gcj = wgsToGcj(lat, lon);
            lat = gcj[0];
            lon = gcj[1];
        }
        PlaceData.Place near = PlaceData.get().nearest(lat, lon, 50000);
        if (near == null) {
            return new RegeocodeAddress("", null);
        }
        if (PlaceData.distance(lat, lon, near.lat, near.lon) > query.radius) {
            return new RegeocodeAddress(near.city + near.district, null);
        }
        return new RegeocodeAddress(near.city + near.district + near.address, new StreetNumber(new LatLonPoint(near.lat, near.lon)));
    }

    /** WGS-84 to GCJ-02 (the published approximation of the offset). */
    static double[] wgsToGcj(double lat, double lon) {
        final double a = 6378245.0, ee = 0.00669342162296594323;
        double x = lon - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }
}
