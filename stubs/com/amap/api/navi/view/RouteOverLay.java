// Stand-in for the AMap navigation SDK's RouteOverLay: draws a calculated route (AMapNaviPath) on an AMap as a
// polyline with start and end markers.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap aMap;
    private final AMapNaviPath path;
    private Polyline polyline;
    private final List<Marker> markers = new ArrayList<>();

    /**
     * The context is ignored in this stub, unlike the SDK's overlay, which uses it to load its own
     * start, end and arrow images.
     */
    public RouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
        this.aMap = aMap;
        this.path = path;
    }

    /** With traffic off the line has one colour instead of traffic colours (the stand-in knows no traffic). */
    public void setTrafficLine(boolean enabled) {
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng p : path.getCoordList()) {
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return points;
    }

    public void addToMap() {
        removeFromMap();
        List<LatLng> points = points();
        if (points.isEmpty()) {
            return;
        }
        // This stub draws one flat blue line with default markers and no turn arrows.
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(20).color(Color.rgb(0x2e, 0x7d, 0xf6)));
        markers.add(aMap.addMarker(new MarkerOptions().position(points.get(0))));
        markers.add(aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1))));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
    }

    public void zoomToSpan() {
        List<LatLng> points = points();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : points) {
            b.include(p);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
    }
}
