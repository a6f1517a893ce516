// Stand-in for the AMap SDK's BitmapDescriptor: the image of a marker (the stand-in map draws every marker as a dot).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
