/*
 * Stores one start-to-end route with names, addresses, coordinates and a time, and turns it into
 * and out of a JSONObject. toJSON and fromJSON use the same nine keys, so a key changed in one
 * must change in the other. equals and hashCode read the same six fields, which keeps equal
 * entries hashing alike in sets and maps.
 */
package com.renvitec.dd2002.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A planned route (start and end place) kept in the route history. Two entries are equal when
 * both ends have the same name and coordinates; the time is not compared.
 */
public class RouteHistoryBean {
    private String nameStart;
    private String addressStart;
    private double latStart;
    private double lngStart;
    private String nameEnd;
    private String addressEnd;
    private double latEnd;
    private double lngEnd;
    /**
     * Written by setTime and saved in JSON, but it has no getter and is left out of equals, so two
     * saves of one route at different times are equal.
     */
    private long time;

    public String getNameStart() {
        return nameStart;
    }

    public void setNameStart(String nameStart) {
        this.nameStart = nameStart;
    }

    public String getAddressStart() {
        return addressStart;
    }

    public void setAddressStart(String addressStart) {
        this.addressStart = addressStart;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLngStart() {
        return lngStart;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public void setNameEnd(String nameEnd) {
        this.nameEnd = nameEnd;
    }

    public String getAddressEnd() {
        return addressEnd;
    }

    public void setAddressEnd(String addressEnd) {
        this.addressEnd = addressEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put removes the key when the value is null, so a null name or address is not
        // written at all.
        json.put("nameStart", nameStart);
        json.put("addressStart", addressStart);
        // put throws JSONException for a NaN or infinite coordinate.
        json.put("latStart", latStart);
        json.put("lngStart", lngStart);
        json.put("nameEnd", nameEnd);
        json.put("addressEnd", addressEnd);
        json.put("latEnd", latEnd);
        json.put("lngEnd", lngEnd);
        json.put("time", time);
        return json;
    }

    public void fromJSON(JSONObject json) {
        // A missing key reads as an empty string, so a null name saved by toJSON comes back as ""
        // and the entry then no longer equals the one that was saved.
        nameStart = json.optString("nameStart");
        addressStart = json.optString("addressStart");
        // A missing coordinate reads as NaN, and a missing time reads as 0.
        latStart = json.optDouble("latStart");
        lngStart = json.optDouble("lngStart");
        nameEnd = json.optString("nameEnd");
        addressEnd = json.optString("addressEnd");
        latEnd = json.optDouble("latEnd");
        lngEnd = json.optDouble("lngEnd");
        time = json.optLong("time");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteHistoryBean)) {
            return false;
        }
        RouteHistoryBean other = (RouteHistoryBean) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Objects.hash boxes the doubles.
        return java.util.Objects.equals(nameStart, other.nameStart) && java.util.Objects.equals(nameEnd, other.nameEnd)
                && Double.compare(latStart, other.latStart) == 0 && Double.compare(lngStart, other.lngStart) == 0
                && Double.compare(latEnd, other.latEnd) == 0 && Double.compare(lngEnd, other.lngEnd) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(nameStart, nameEnd, latStart, lngStart, latEnd, lngEnd);
    }
}
