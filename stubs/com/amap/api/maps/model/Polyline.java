// Stand-in for the AMap SDK's Polyline: a line drawn on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final OverlayHost host;
    final PolylineOptions options;

    public Polyline(OverlayHost host, PolylineOptions options) {
        this.host = host;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public float getWidth() {
        return options.width;
    }

    public int getColor() {
        return options.color;
    }

    public void remove() {
        host.remove(this);
    }
}
