/*
 * Shows a live compass heading and a radar of visible satellites. Headings from OrientationSensor2
 * are moved to the UI thread and reach setCompassData, which updates the degree label and redraws
 * the radar with the current satelliteList. From API 24, SatelliteStatusCallback rebuilds
 * satelliteList on each GNSS report and redraws at lastDegree. Below 24 the radar is hidden, and
 * the legacy GpsStatus listener only counts satellites for the log. The AMap location client
 * starts only after the location permission is granted through init and initLocation. Compass and
 * GNSS listening begin in onResume and stop in onPause.
 */
package com.renvitec.dd2002.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import app.util.PermissionConstants;
import app.util.OrientationSensor2;
import app.util.PermissionHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kevin.viewtools.SatelliteInfo2;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.FragmentRadarBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * GPS雷达
 */
public class RadNsActivity extends BaseActivity<FragmentRadarBinding> {
    private OrientationSensor2 compassUtil;
    private SatelliteStatusCallback satelliteCallback;
    private LocationManager locationManager;
    /**
     * Written by both the legacy and the GNSS path; each report resets it before counting.
     */
    private int satelliteCount;
    private int usedInFixCount;
    /**
     * Shared between SatelliteStatusCallback, which clears and refills it, and setCompassData,
     * which draws it.
     */
    private List<SatelliteInfo2> satelliteList = new ArrayList<>();
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_radar;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Passes only successful fixes on, through handleLocation.
     */
    private AMapLocationListener mAMapLocationListener = new
            AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    handleLocation(aMapLocation);
                }
            };


    /**
     * Holds the last heading shown. A value of 0 means no heading yet and turns off the
     * small-change filter in setCompassData. The radar callback also draws with it.
     */
    private float lastDegree;
    /**
     * Used only below API 24. It re-reads the status in handleGpsStatusEvent rather than using the
     * event alone.
     */
    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            handleGpsStatusEvent(event);
        }
    };

    private OrientationSensor2.OrientationListener getCompassListener() {
        return new OrientationSensor2.OrientationListener() {
            @Override
            public void onOrientationChanged(float degree) {
                onCompassDegreeChanged(degree);
            }
        };
    }

    /**
     * 初始化传感器
     */
    private void initSensorManager() {
        compassUtil = new OrientationSensor2(this);
        compassUtil.setOrientationListener(getCompassListener());
    }

    private void applyCompassDegree(float degree) {
        setCompassData(degree);
    }

    /**
     * The sensor callback may arrive off the main thread; runOnUiThread runs the update on the UI
     * thread, where the views may be changed.
     */
    private void onCompassDegreeChanged(final float degree) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyCompassDegree(degree);
            }
        });
    }

    /**
     * 注册GpsStatus监听
     */
    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteStatusCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        if (locationManager == null){
            return;
        }
        if (PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // From API 24 the GnssStatus callback reports the satellites; the GpsStatus API throws on newer systems.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) locationManager.addGpsStatusListener(statusListener);
        } else {
            Toast.makeText(RadNsActivity.this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
        registerGnssStatusCallback();
    }

    private void removeGpsStatusListener() {
        // From API 24 the legacy listener is never added, so there is nothing to remove.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }

    private void setCompassData(float degree) {
        // Skips changes that round to zero whole degrees. Example: last 90.2, new 90.4 gives
        // offset -0.2, which rounds to 0, so nothing changes. New 90.8 gives -0.6, which rounds to
        // -1, so the heading updates.
        if (lastDegree != 0) {
            float offset = lastDegree - degree;
            if (Math.abs(Math.round(offset)) == 0) {
                return;
            }
        }
        lastDegree = degree;
        try {
            String degreesString = getDirectionName(degree);
            // Example: 47.6 shows as "48°NE".
            viewBinding.tvDegree.setText("" + Math.round(degree) + "°" + degreesString);
            // Each GNSS report redraws the radar too; here it turns with the heading once the
            // callback has filled satelliteList. On API levels below 24 it never is.
            if (satelliteList.size() > 0)
                viewBinding.radarView.setData(degree, satelliteList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 显示定位
     *
     * @param location (定位10秒回调一次)
     */
    private void showLocation(AMapLocation location) {
        if (location == null) return;
        double lat = location.getLatitude();
        double lon = location.getLongitude();
    }

    private void handleLocation(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; other codes are ignored.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            showLocation(aMapLocation);
        }
    }


    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
        unregisterGnssStatusCallback();
    }


    private void updateGpsStatus(int event, GpsStatus status) {
        // Only satellite-status events are counted; start, stop and first-fix events change
        // nothing.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> it = status.getSatellites().iterator();
            satelliteCount = 0;
            usedInFixCount = 0;
            int count = 0;
            // Stops when the iterator ends or the counter passes maxSatellites.
            while (it.hasNext() && count <= maxSatellites) {
                GpsSatellite s = it.next();
                if (s.usedInFix()) {
                    usedInFixCount += 1;
                }
                satelliteCount += 1;
                count++;
            }
            Log.e("卫星个数", "卫星个数：" + satelliteCount);
        }
    }

    private void handleGpsStatusEvent(int event) {
        // Re-checks both permissions before reading status, since the listener can fire after
        // permissions change.
        if (PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE); //获取location管理器。
            GpsStatus status = locationManager.getGpsStatus(null); //取当前状态
            locationManager.getProviders(true);
            updateGpsStatus(event, status);
        }
    }

    @Override
    public void init() {
        getCustomTitle("GPS雷达");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Radar and the no-satellite tip are set up opposite each other: the radar shows from API
        // 24, the tip below it.
        viewBinding.rlRadar.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.noSatelliteTip.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.GONE : View.VISIBLE);
        initSensorManager();
        // The request runs only when checkGpsPermission passes. onDenied does nothing, so the
        // location client never starts in that case.
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "GPS雷达", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    initLocation();
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    @RequiresApi(api = 24)
    public class SatelliteStatusCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            satelliteCount = status.getSatelliteCount();
            usedInFixCount = 0;
            // Each report replaces the previous list, so a report with no satellites or only other
            // constellations leaves the radar empty.
            satelliteList.clear();
            // GnssStatus accessors take indexes 0 to count - 1.
            int count = satelliteCount;
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    if (status.usedInFix(i)) {
                        usedInFixCount += 1;
                    }
                    // Only GPS, GLONASS and BeiDou satellites reach the radar. Other
                    // constellations still count toward satelliteCount and usedInFixCount.
                    if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_GPS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_GLONASS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_BEIDOU) {
                        satelliteList.add(new SatelliteInfo2(
                                status.getSvid(i),
                                status.getConstellationType(i),
                                status.getElevationDegrees(i),//卫星仰角
                                status.getAzimuthDegrees(i),//卫星方位角
                                status.getCn0DbHz(i),//卫星信噪比
                                status.hasAlmanacData(i),//卫星历书
                                status.hasEphemerisData(i),//卫星星历
                                status.usedInFix(i)));
                    }
                }
                // The tip hides whenever any satellite is reported, even if the filter left the
                // list empty.
                viewBinding.noSatelliteTip.setVisibility(View.GONE);
            } else {
                viewBinding.noSatelliteTip.setVisibility(View.VISIBLE);
            }
            viewBinding.radarView.setData(lastDegree, satelliteList);
            Log.e("卫星个数", "卫星个数：" + count);
        }
    }

    public void initLocation() {
        // Any exception while creating or starting the client is caught, and the GNSS callback
        // below is still registered.
        try {
            //初始化client
            mLocClient = new AMapLocationClient(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();

            //设置定位监听
            mLocClient.setLocationListener(mAMapLocationListener);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(10000);
            //传感器
            mLocationOption.setSensorEnable(true);
            mLocClient.setLocationOption(mLocationOption);
            mLocClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        registerGnssStatusCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the legacy GpsStatus listener and releases the location client. The GNSS
        // callback is handled in onPause.
        removeGpsStatusListener();
        if (mLocClient != null) {
            mLocClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Stops compass and GNSS listening while the screen is not visible; onResume starts them
        // again.
        super.onPause();
        unregisterListener();
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
        registerListener();
        registerGpsStatusListener();
    }

    /**
     * Splits the circle into eight 45° sectors centred on N, NE, E and so on, each boundary
     * belonging to the lower sector. Example: 67.5 gives NE, 67.6 gives E. Values of 22.5 or less,
     * negatives included, and values of 337.5 or more give N. NaN matches no branch and returns
     * null.
     */
    public static String getDirectionName(float direction) {
        String directionString = null;
        double directionTemp = direction;
        if (22.5 >= directionTemp || directionTemp >= 337.5) {
            directionString = "N";
        } else if (22.5 < directionTemp && directionTemp <= 67.5) {
            directionString = "NE";
        } else if (67.5 < directionTemp && directionTemp <= 112.5) {
            directionString = "E";
        } else if (112.5 < directionTemp && directionTemp <= 157.5) {
            directionString = "SE";
        } else if (157.5 < directionTemp && directionTemp <= 202.5) {
            directionString = "S";
        } else if (202.5 < directionTemp && directionTemp <= 247.5) {
            directionString = "SW";
        } else if (247.5 < directionTemp && directionTemp <= 292.5) {
            directionString = "W";
        } else if (292.5 < directionTemp && directionTemp <= 337.5) {
            directionString = "NW";
        }
        return directionString;
    }
}
