// Stand-in for the AMap search SDK's WeatherSearch: the live weather of the query's city from the stand-in data
// (PlaceData); an unknown city gets a result without live weather. The callback comes on the main looper.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    /**
     * Always answers with live weather; AMap sends a forecast query's answer to
     * onWeatherForecastSearched instead.
     */
    public void searchWeatherAsyn() {
        final OnWeatherSearchListener l = listener;
        final WeatherSearchQuery q = query;
        final int code = q == null || q.city == null || q.city.trim().isEmpty()
                ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        PlaceData.City city = code == AMapException.CODE_AMAP_SUCCESS ? PlaceData.get().city(q.city) : null;
        final LocalWeatherLiveResult result = code == AMapException.CODE_AMAP_SUCCESS
                ? new LocalWeatherLiveResult(city == null || city.weather == null ? null : new LocalWeatherLive(city)) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onWeatherLiveSearched(result, code);
            }
        });
    }
}
