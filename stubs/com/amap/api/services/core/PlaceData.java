// Stand-in data (not SDK API): the places, cities with their live weather, and transit lines that the AMap search,
// location and navigation stand-ins and the Baidu panorama stand-in answer from; read once from /map-places.json.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceData {
    public static final class Place {
        public String id, name, typeCode, type, city, district, adcode, address, tel;
        public double lat, lon;
        /** Baidu street view exists at this place. */
        public boolean pano;
    }

    public static final class City {
        public String city, province;
        public Weather weather;
    }

    public static final class Weather {
        public String weather, temperature, windDirection, windPower, humidity, reportTime;
    }

    /** A bus or subway line: its stops are the names of bus or subway station places of its city, in order. */
    public static final class Line {
        public String name, type, city;
        public float fare;
        public List<String> stops;
    }

    public List<City> cities;
    public List<Place> places;
    public List<Line> lines;

    private static PlaceData data;

    public static synchronized PlaceData get() {
        if (data == null) {
            try (Reader r = new InputStreamReader(PlaceData.class.getResourceAsStream("/map-places.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(r, PlaceData.class);
            } catch (Exception e) {
                throw new IllegalStateException("map-places.json", e);
            }
        }
        return data;
    }

    /** "北京市", "北京" and "北京市市辖区" name one city. */
    public static boolean sameCity(String a, String b) {
        String x = shortName(a);
        return !x.isEmpty() && x.equals(shortName(b));
    }

    private static String shortName(String s) {
        s = s == null ? "" : s.trim();
        int i = s.indexOf('市');
        return i > 0 ? s.substring(0, i) : s;
    }

    public City city(String name) {
        for (City c : cities) {
            if (sameCity(c.city, name)) {
                return c;
            }
        }
        return null;
    }

    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lon1), new LatLng(lat2, lon2));
    }

    /** The place nearest to the point within maxMeters, or null. */
    public Place nearest(double lat, double lon, double maxMeters) {
        Place best = null;
        double bestD = maxMeters;
        for (Place p : places) {
            double d = distance(lat, lon, p.lat, p.lon);
            if (d <= bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    public Place place(String city, String name) {
        for (Place p : places) {
            if (p.name.equals(name) && sameCity(p.city, city)) {
                return p;
            }
        }
        return null;
    }

    public List<Line> lines(String city) {
        List<Line> out = new ArrayList<>();
        for (Line l : lines) {
            if (sameCity(l.city, city)) {
                out.add(l);
            }
        }
        return out;
    }

    /** The service area: mainland China's bounding box. */
    public static boolean inService(double lat, double lon) {
        return lon >= 72.004 && lon <= 137.8347 && lat >= 0.8293 && lat <= 55.8271;
    }
}
