// Stand-in for the AMap search SDK's WeatherSearchQuery.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;

    final String city;

    /**
     * This stub ignores the type; AMap uses it to choose live weather or a forecast.
     */
    public WeatherSearchQuery(String city, int type) {
        this.city = city;
    }
}
