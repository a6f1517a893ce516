// Stand-in for the Baidu panorama SDK's PanoramaRequest: answers from the stand-in data (the AMap stand-ins'
// PlaceData): street view exists where a place marked "pano" lies within 100 m of the point. The point is Baidu's
// BD-09 and is turned back to GCJ-02, the data's system, before the lookup.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlaceData;
import com.baidu.lbsapi.model.BaiduPanoData;

public class PanoramaRequest {
    private static PanoramaRequest instance;

    private final Context context;

    private PanoramaRequest(Context context) {
        this.context = context;
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest(context.getApplicationContext());
        }
        return instance;
    }

    /** Longitude first, then latitude (BD-09). */
    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        LatLng gcj = new CoordinateConverter(context).from(CoordinateConverter.CoordType.BAIDU)
                .coord(new LatLng(latitude, longitude)).convert();
        for (PlaceData.Place p : PlaceData.get().places) {
            if (p.pano && PlaceData.distance(gcj.latitude, gcj.longitude, p.lat, p.lon) <= 100) {
                return new BaiduPanoData(true);
            }
        }
        return new BaiduPanoData(false);
    }
}
