// Stand-in for the AMap navigation SDK's AMapNaviRouteGuideGroup: the guide of one stretch of a route.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviRouteGuideGroup {
    private final List<AMapNaviRouteGuideSegment> segments = new ArrayList<>();

    AMapNaviRouteGuideGroup(String description) {
        segments.add(new AMapNaviRouteGuideSegment(description));
    }

    public List<AMapNaviRouteGuideSegment> getSegments() {
        return segments;
    }
}
