// Stand-in for the AMap SDK's MyLocationStyle: the my-location layer's type (the stand-in map draws a plain dot and
// updates it with every position, so colours and interval change nothing).
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** The location dot turns with the device; the camera does not follow it. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int myLocationType;

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
