// Stand-in plumbing (not SDK API): the geometry the route stand-ins (RouteSearch, AMapNavi) compute paths with.
// There is no road network: a path runs from corner to corner along parallels and meridians (an L or Z shape),
// each straight piece a leg with its compass direction, length (great-circle) and the turn at its end.
package com.amap.api.services.route;

import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RoutePlanner {
    public static final class Leg {
        public final double fromLat, fromLon, toLat, toLon, length;
        /** 东, 西, 南 or 北 */
        public final String direction;
        /** 左转 or 右转 at its end, "" for the last leg */
        public String turn = "";

        Leg(double fromLat, double fromLon, double toLat, double toLon) {
            this.fromLat = fromLat;
            this.fromLon = fromLon;
            this.toLat = toLat;
            this.toLon = toLon;
            this.length = PlaceData.distance(fromLat, fromLon, toLat, toLon);
            double dLat = toLat - fromLat, dLon = (toLon - fromLon) * Math.cos(Math.toRadians(fromLat));
            direction = Math.abs(dLon) >= Math.abs(dLat) ? (dLon >= 0 ? "东" : "西") : (dLat >= 0 ? "北" : "南");
        }

        /** verb: 行驶 or 步行; "向东步行850米左转", the last leg "...到达目的地". */
        public String instruction(String verb) {
            return "向" + direction + verb + meters(length) + (turn.isEmpty() ? "到达目的地" : turn);
        }
    }

    /** Walking speed (m/s) and the longest walk (m) the route stand-ins plan. */
    public static final double WALK_SPEED = 1.25;
    public static final double WALK_LIMIT = 100000;

    private RoutePlanner() {
    }

    /** The legs from a to b (see the other legs). */
    public static List<Leg> legs(double lat1, double lon1, double lat2, double lon2, int variant) {
        List<double[]> points = new ArrayList<>();
        points.add(new double[]{lat1, lon1});
        points.add(new double[]{lat2, lon2});
        return legs(points, variant);
    }

    /**
     * The legs through the points ({lat, lon}) in turn. Between two points, variant 0: east/west first, then
     * north/south; 1: north/south first; 2: half the north/south way, then east/west, then the rest. Legs under a
     * metre are left out.
     */
    public static List<Leg> legs(List<double[]> points, int variant) {
        List<double[]> corners = new ArrayList<>();
        corners.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            double lat1 = points.get(i - 1)[0], lon1 = points.get(i - 1)[1], lat2 = points.get(i)[0], lon2 = points.get(i)[1];
            if (variant == 0) {
                corners.add(new double[]{lat1, lon2});
            } else if (variant == 1) {
                corners.add(new double[]{lat2, lon1});
            } else {
                double mid = (lat1 + lat2) / 2;
                corners.add(new double[]{mid, lon1});
                corners.add(new double[]{mid, lon2});
            }
            corners.add(points.get(i));
        }
        List<Leg> legs = new ArrayList<>();
        for (int i = 1; i < corners.size(); i++) {
            Leg leg = new Leg(corners.get(i - 1)[0], corners.get(i - 1)[1], corners.get(i)[0], corners.get(i)[1]);
            if (leg.length >= 1) {
                legs.add(leg);
            }
        }
        for (int i = 0; i + 1 < legs.size(); i++) {
            legs.get(i).turn = turn(legs.get(i).direction, legs.get(i + 1).direction);
        }
        return legs;
    }

    public static double length(List<Leg> legs) {
        double sum = 0;
        for (Leg leg : legs) {
            sum += leg.length;
        }
        return sum;
    }

    private static String turn(String from, String to) {
        String order = "北东南西";
        int d = (order.indexOf(to) - order.indexOf(from) + 4) % 4;
        return d == 1 ? "右转" : d == 3 ? "左转" : d == 2 ? "掉头" : "直行";
    }

    /** 850 -> "850米", 1530 -> "1.5公里" */
    public static String meters(double m) {
        return m < 1000 ? Math.round(m) + "米" : String.format(Locale.US, "%.1f公里", m / 1000);
    }
}
