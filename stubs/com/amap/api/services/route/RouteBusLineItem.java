// Stand-in for the AMap search SDK's RouteBusLineItem: the ride of a transit step, from its departure stop past
// its pass stations to its arrival stop.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteBusLineItem extends BusLineItem {
    private BusStationItem departureBusStation;
    private BusStationItem arrivalBusStation;
    private List<BusStationItem> passStations = new ArrayList<>();
    private List<LatLonPoint> polyline = new ArrayList<>();
    private float distance;
    private float duration;

    RouteBusLineItem(String name, String type, List<BusStationItem> stops, float distance, float duration) {
        super(name, type);
        departureBusStation = stops.get(0);
        arrivalBusStation = stops.get(stops.size() - 1);
        passStations.addAll(stops.subList(1, stops.size() - 1));
        // The polyline is only the stop positions in ride order, straight between stops, not the
        // street or track shape the SDK returns.
        for (BusStationItem s : stops) {
            polyline.add(s.getLatLonPoint());
        }
        this.distance = distance;
        this.duration = duration;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public int getPassStationNum() {
        return passStations.size();
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
