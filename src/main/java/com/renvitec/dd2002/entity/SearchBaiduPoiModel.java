/*
 * Gson fills the private fields by reflection from the reply, and there are no setters. Fields
 * absent from the reply stay at their defaults: result and location may be null, and lat and lng
 * 0.
 */
package com.renvitec.dd2002.entity;

import java.util.List;

/**
 * Answer of the Baidu place-suggestion service, read with Gson: status 0 means success, result
 * holds the suggested places (Baidu coordinates).
 */
public class SearchBaiduPoiModel {
    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One suggested place; location is a nested object holding lat and lng.
     */
    public static class ResultBean {
        private String name;
        private String address;
        private String city;
        private LocationBean location;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
