// Stand-in for the AMap search SDK's LocalWeatherForecastResult (forecasts are never asked for).
package com.amap.api.services.weather;

/**
 * Empty in this stub; AMap's result carries the daily forecasts.
 */
public class LocalWeatherForecastResult {
}
