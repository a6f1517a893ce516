// Stand-in for the AMap search SDK's RailwayStationItem (the stand-in plans no railway legs).
package com.amap.api.services.route;

/**
 * Nothing sets these in this stub, so both getters give null; AMap fills them for railway legs.
 */
public class RailwayStationItem {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
