// Stand-in for the AMap navigation SDK's NaviInfo: how much of the route is left.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;

    public NaviInfo(int pathRetainDistance, int pathRetainTime) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    /** metres left */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    /** seconds left */
    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
