// Stand-in for the AMap search SDK's LocalWeatherLive: the live weather of a city.
package com.amap.api.services.weather;

import com.amap.api.services.core.PlaceData;

public class LocalWeatherLive {
    private final PlaceData.City city;

    LocalWeatherLive(PlaceData.City city) {
        this.city = city;
    }

    /**
     * Fixed bundled values, not AMap's live weather service as in the SDK.
     */
    public String getWeather() {
        return city.weather.weather;
    }

    public String getTemperature() {
        return city.weather.temperature;
    }

    public String getWindDirection() {
        return city.weather.windDirection;
    }

    public String getWindPower() {
        return city.weather.windPower;
    }

    public String getHumidity() {
        return city.weather.humidity;
    }

    public String getReportTime() {
        return city.weather.reportTime;
    }
}
