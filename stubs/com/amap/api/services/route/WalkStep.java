// Stand-in for the AMap search SDK's WalkStep: one straight piece of a walk, with the turn at its end.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkStep {
    private String instruction;
    private float distance;
    private float duration;
    private String action = "";
    private List<LatLonPoint> polyline = new ArrayList<>();

    public WalkStep() {
    }

    WalkStep(RoutePlanner.Leg leg, double speed) {
        distance = (float) leg.length;
        duration = (float) (leg.length / speed);
        action = leg.turn;
        instruction = leg.instruction("步行");
        polyline.add(new LatLonPoint(leg.fromLat, leg.fromLon));
        polyline.add(new LatLonPoint(leg.toLat, leg.toLon));
    }

    public String getInstruction() {
        return instruction;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    /** 左转, 右转, ... ; "" when the walk ends with this step */
    public String getAction() {
        return action;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
