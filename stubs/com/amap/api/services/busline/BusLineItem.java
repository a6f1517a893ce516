// Stand-in for the AMap search SDK's BusLineItem: a bus or subway line.
package com.amap.api.services.busline;

public class BusLineItem {
    private String busLineName;
    private String busLineType;

    protected BusLineItem(String busLineName, String busLineType) {
        this.busLineName = busLineName;
        this.busLineType = busLineType;
    }

    public String getBusLineName() {
        return busLineName;
    }

    /** "地铁线路" for a subway line, "普通公交" for a bus. */
    public String getBusLineType() {
        return busLineType;
    }
}
