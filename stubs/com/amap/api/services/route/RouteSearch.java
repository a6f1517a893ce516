// Stand-in for the AMap search SDK's RouteSearch: computes the routes itself (no server). Walking: the L-shaped path
// of RoutePlanner at 1.25 m/s, refused beyond 100 km. Transit: for each bus or subway line of the query's city in the
// stand-in data (PlaceData) with a stop within 3 km walk of both ends, walk to the nearest stop, ride to the stop
// nearest the end, walk on; plans sorted by time (bus 20 km/h, subway 35 km/h). Points outside China are refused.
// The callback comes on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int BUS_DEFAULT = 0;

    static final double STOP_WALK_LIMIT = 3000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final String city;

        /**
         * mode and nightFlag are ignored here, whereas the SDK applies them as the transit
         * strategy and the night-bus setting.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private static int check(FromAndTo ft) {
        if (ft == null || ft.from == null || ft.to == null) {
            return AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        }
        if (!PlaceData.inService(ft.from.getLatitude(), ft.from.getLongitude())
                || !PlaceData.inService(ft.to.getLatitude(), ft.to.getLongitude())) {
            return AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE;
        }
        return AMapException.CODE_AMAP_SUCCESS;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener l = listener;
        FromAndTo ft = query == null ? null : query.fromAndTo;
        int code = check(ft);
        WalkRouteResult result = null;
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            List<RoutePlanner.Leg> legs = legs(ft.from, ft.to);
            if (RoutePlanner.length(legs) > RoutePlanner.WALK_LIMIT) {
                code = AMapException.CODE_AMAP_OVER_DIRECTION_RANGE;
            } else {
                result = new WalkRouteResult(Collections.singletonList(new WalkPath(legs, RoutePlanner.WALK_SPEED)), ft.from, ft.to);
            }
        }
        final WalkRouteResult r = result;
        final int c = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onWalkRouteSearched(r, c);
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final OnRouteSearchListener l = listener;
        FromAndTo ft = query == null ? null : query.fromAndTo;
        final int code = check(ft);
        final BusRouteResult result = code == AMapException.CODE_AMAP_SUCCESS
                ? new BusRouteResult(busPaths(ft.from, ft.to, query.city), ft.from, ft.to) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onBusRouteSearched(result, code);
            }
        });
    }

    private static List<RoutePlanner.Leg> legs(LatLonPoint a, LatLonPoint b) {
        return RoutePlanner.legs(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), 0);
    }

    /**
     * Each plan has one ride on one line from PlaceData, so no transfers are ever planned, unlike
     * the SDK, which asks AMap's server.
     */
    private static List<BusPath> busPaths(LatLonPoint from, LatLonPoint to, String city) {
        PlaceData data = PlaceData.get();
        List<BusPath> plans = new ArrayList<>();
        for (PlaceData.Line line : data.lines(city)) {
            List<BusStationItem> stops = new ArrayList<>();
            for (String name : line.stops) {
                PlaceData.Place p = data.place(line.city, name);
                if (p != null) {
                    stops.add(new BusStationItem(p.name, new LatLonPoint(p.lat, p.lon)));
                }
            }
            int board = nearestStop(stops, from), alight = nearestStop(stops, to);
            if (board < 0 || alight < 0 || board == alight) {
                continue;
            }
            List<RoutePlanner.Leg> walk1 = legs(from, stops.get(board).getLatLonPoint());
            List<RoutePlanner.Leg> walk2 = legs(stops.get(alight).getLatLonPoint(), to);
            if (RoutePlanner.length(walk1) > STOP_WALK_LIMIT || RoutePlanner.length(walk2) > STOP_WALK_LIMIT) {
                continue;
            }
            List<BusStationItem> ride = new ArrayList<>();
            for (int i = board; i != alight; i += board < alight ? 1 : -1) {
                ride.add(stops.get(i));
            }
            ride.add(stops.get(alight));
            float rideLength = 0;
            for (int i = 1; i < ride.size(); i++) {
                LatLonPoint a = ride.get(i - 1).getLatLonPoint(), b = ride.get(i).getLatLonPoint();
                rideLength += PlaceData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            }
            double speed = (line.type != null && line.type.contains("地铁") ? 35 : 20) / 3.6;
            RouteBusLineItem lineItem = new RouteBusLineItem(line.name, line.type, ride, rideLength, (float) (rideLength / speed));
            BusStep first = new BusStep();
            first.setWalk(new RouteBusWalkItem(walk1, RoutePlanner.WALK_SPEED));
            first.setBusLines(new ArrayList<>(Collections.singletonList(lineItem)));
            BusStep last = new BusStep();
            last.setWalk(new RouteBusWalkItem(walk2, RoutePlanner.WALK_SPEED));
            List<BusStep> steps = new ArrayList<>();
            steps.add(first);
            steps.add(last);
            float walkLength = first.getWalk().getDistance() + last.getWalk().getDistance();
            long duration = first.getWalk().getDuration() + last.getWalk().getDuration() + Math.round(rideLength / speed);
            plans.add(new BusPath(steps, line.fare, rideLength, walkLength, duration));
        }
        plans.sort((a, b) -> Long.compare(a.getDuration(), b.getDuration()));
        return plans;
    }

    private static int nearestStop(List<BusStationItem> stops, LatLonPoint p) {
        int best = -1;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < stops.size(); i++) {
            LatLonPoint s = stops.get(i).getLatLonPoint();
            double d = PlaceData.distance(p.getLatitude(), p.getLongitude(), s.getLatitude(), s.getLongitude());
            if (d < bestD) {
                best = i;
                bestD = d;
            }
        }
        return best;
    }
}
