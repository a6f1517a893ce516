// Stand-in for the AMap SDK's PolygonOptions.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stroke width is dropped here, unlike the SDK's PolygonOptions, which keeps it for drawing the
 * outline.
 */
public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int strokeColor = 0xff000000;
    int fillColor = 0xff000000;

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) {
            this.points.add(p);
        }
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }
}
