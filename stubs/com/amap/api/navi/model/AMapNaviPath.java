// Stand-in for the AMap navigation SDK's AMapNaviPath: a calculated route: its corner points, length (m), time (s)
// and one guide group per straight stretch ("向东行驶1.2公里左转").
package com.amap.api.navi.model;

import com.amap.api.services.route.RoutePlanner;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coordList = new ArrayList<>();
    private final List<AMapNaviRouteGuideGroup> guideList = new ArrayList<>();
    private final int allLength;
    private final int allTime;

    /** verb: 行驶 or 步行; speed in m/s. */
    public AMapNaviPath(List<RoutePlanner.Leg> legs, double speed, String verb) {
        for (RoutePlanner.Leg leg : legs) {
            if (coordList.isEmpty()) {
                coordList.add(new NaviLatLng(leg.fromLat, leg.fromLon));
            }
            coordList.add(new NaviLatLng(leg.toLat, leg.toLon));
            guideList.add(new AMapNaviRouteGuideGroup(leg.instruction(verb)));
        }
        double length = RoutePlanner.length(legs);
        allLength = (int) Math.round(length);
        allTime = (int) Math.round(length / speed);
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<AMapNaviRouteGuideGroup> getNaviGuideList() {
        return guideList;
    }
}
