// Stand-in for the AMap search SDK's WalkPath: a walk, its length (m), time (s) and steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private float distance;
    private long duration;
    private List<WalkStep> steps = new ArrayList<>();

    WalkPath(List<RoutePlanner.Leg> legs, double speed) {
        for (RoutePlanner.Leg leg : legs) {
            steps.add(new WalkStep(leg, speed));
        }
        distance = (float) RoutePlanner.length(legs);
        duration = Math.round(distance / speed);
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
