// Stand-in for the AMap SDK's Polygon: a filled area drawn on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {
    private final OverlayHost host;
    final PolygonOptions options;

    public Polygon(OverlayHost host, PolygonOptions options) {
        this.host = host;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public void remove() {
        host.remove(this);
    }
}
