// Stand-in for the AMap location SDK's AMapLocationClient: reads Android's LocationManager (the GPS provider, then
// the network provider). startLocation hands the last known position to the listener, or, with none, an
// AMapLocation carrying an error code; after that every position the providers report (a run feeds them through
// Robolectric's ShadowLocationManager) is handed on, unless the option asks for one position only. City, district
// and address come from the nearest place of the stand-in data (PlaceData) within 50 km. Callbacks come on the main
// looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(located(location));
            if (option.onceLocation) {
                stopLocation();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        AMapLocation first = null;
        try {
            for (String provider : PROVIDERS) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    first = located(last);
                    break;
                }
            }
            if (first == null) {
                first = new AMapLocation("lbs", AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，没有可用的位置");
            }
            if (!(option.onceLocation && first.getErrorCode() == 0)) {
                for (String provider : PROVIDERS) {
                    // The option's interval is ignored: every position the providers report is
                    // handed on, where the SDK spaces positions by that interval.
                    locationManager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            first = new AMapLocation("lbs", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        if (option.onceLocation && first.getErrorCode() == 0) {
            started = false;
        }
        final AMapLocation report = first;
        handler.post(() -> deliver(report));
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static AMapLocation located(Location location) {
        AMapLocation l = new AMapLocation(location);
        PlaceData data = PlaceData.get();
        PlaceData.Place p = data.nearest(location.getLatitude(), location.getLongitude(), 50000);
        if (p != null) {
            PlaceData.City c = data.city(p.city);
            String province = c == null || c.province.equals(p.city) ? "" : c.province;
            l.city = p.city;
            l.adCode = p.adcode;
            l.street = p.address.replaceAll("[0-9]+号$", "");
            l.address = province + p.city + p.district + p.address;
        }
        return l;
    }
}
