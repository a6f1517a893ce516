// Stand-in for the AMap search SDK's RouteBusWalkItem: the walk of a transit step (to its stop, or to the end).
package com.amap.api.services.route;

import java.util.List;

public class RouteBusWalkItem extends WalkPath {
    RouteBusWalkItem(List<RoutePlanner.Leg> legs, double speed) {
        super(legs, speed);
    }
}
