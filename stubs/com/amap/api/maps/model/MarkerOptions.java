// Stand-in for the AMap SDK's MarkerOptions.
package com.amap.api.maps.model;

/**
 * Only the position is kept; icon, anchor and info-window offset are dropped here, whereas the
 * SDK's MarkerOptions store them.
 */
public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions setInfoWindowOffset(int x, int y) {
        return this;
    }
}
