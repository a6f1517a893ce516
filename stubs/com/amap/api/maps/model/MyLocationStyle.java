// Stand-in for the AMap SDK's MyLocationStyle: how the my-location layer is shown and how often it updates.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** The location dot turns with the device; the camera does not follow it. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int myLocationType;
    private long interval = 2000;
    private int radiusFillColor;
    private int strokeColor;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
