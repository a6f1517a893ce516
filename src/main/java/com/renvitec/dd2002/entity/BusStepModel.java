/*
 * Holds five text values for one step of a bus plan: cost, distance, station count, time and
 * walking distance. Every value is kept as a String, so any number parsing or unit handling is
 * left to the caller. Every setter returns this for chaining.
 */
package com.renvitec.dd2002.entity;

public class BusStepModel {

    private String cost;
    private String distance;
    private String stationNum;
    private String time;
    private String walkDis;

    public String getCost() {
        return cost;
    }

    public String getDistance() {
        return distance;
    }

    public String getStationNum() {
        return stationNum;
    }

    public String getTime() {
        return time;
    }

    public String getWalkDis() {
        return walkDis;
    }

    public BusStepModel setCost(String cost) {
        this.cost = cost;
        return this;
    }

    public BusStepModel setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public BusStepModel setStationNum(String stationNum) {
        this.stationNum = stationNum;
        return this;
    }

    public BusStepModel setTime(String time) {
        this.time = time;
        return this;
    }

    public BusStepModel setWalkDis(String walkDis) {
        this.walkDis = walkDis;
        return this;
    }
}
