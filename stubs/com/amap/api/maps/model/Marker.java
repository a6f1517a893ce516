// Stand-in for the AMap SDK's Marker: a point on the map; its info window is built by the map's InfoWindowAdapter.
package com.amap.api.maps.model;

public final class Marker {
    private final OverlayHost host;
    private final MarkerOptions options;

    public Marker(OverlayHost host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    /** The LatLng object the options were given (the same instance). */
    public LatLng getPosition() {
        return options.position;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public void remove() {
        host.remove(this);
    }

    /** Removes the marker from the map for good. */
    public void destroy() {
        host.remove(this);
    }
}
