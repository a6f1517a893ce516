// Stand-in for the AMap SDK's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit the view less the padding (Web Mercator, 256 px tiles). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            double x1 = MapView.mercatorX(bounds.southwest.longitude), x2 = MapView.mercatorX(bounds.northeast.longitude);
            double y1 = MapView.mercatorY(bounds.northeast.latitude), y2 = MapView.mercatorY(bounds.southwest.latitude);
            LatLng centre = new LatLng(MapView.latitudeOf((y1 + y2) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double availW = Math.max(1, (w > 0 ? w : 1080) - 2 * padding);
            double availH = Math.max(1, (h > 0 ? h : 1920) - 2 * padding);
            double zx = x2 > x1 ? Math.log(availW / (256 * (x2 - x1))) / Math.log(2) : Double.MAX_VALUE;
            double zy = y2 > y1 ? Math.log(availH / (256 * (y2 - y1))) / Math.log(2) : Double.MAX_VALUE;
            double zoom = Math.min(zx, zy);
            return new CameraPosition(centre, zoom == Double.MAX_VALUE ? c.zoom : (float) zoom, c.tilt, c.bearing);
        });
    }
}
