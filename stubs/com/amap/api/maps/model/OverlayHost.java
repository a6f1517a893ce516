// Stand-in plumbing (not SDK API): the map that holds markers, polylines and polygons, so they can remove or show themselves.
package com.amap.api.maps.model;

public interface OverlayHost {
    void remove(Object overlay);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);
}
