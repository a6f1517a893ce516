// Stand-in for the AMap navigation SDK's AMapNaviRouteGuideSegment: one instruction of a route's guide.
package com.amap.api.navi.model;

public class AMapNaviRouteGuideSegment {
    private final String description;

    AMapNaviRouteGuideSegment(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
