// Stand-in for the AMap search SDK's BusStep: one step of a transit plan: a walk, then (except for the last step)
// a ride; railway and taxi legs are never planned here.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines = new ArrayList<>();
    private RouteRailwayItem railway;
    private TaxiItem taxi;

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public void setWalk(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public void setBusLines(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }

    /** The first ride of the step, or null. */
    public RouteBusLineItem getBusLine() {
        return busLines == null || busLines.isEmpty() ? null : busLines.get(0);
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public void setRailway(RouteRailwayItem railway) {
        this.railway = railway;
    }

    public TaxiItem getTaxi() {
        return taxi;
    }

    public void setTaxi(TaxiItem taxi) {
        this.taxi = taxi;
    }
}
