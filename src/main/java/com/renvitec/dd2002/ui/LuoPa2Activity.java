/*
 * Shows a compass screen with a satellite map. Accelerometer and magnetometer readings are
 * smoothed and turned into a heading that drives the compass view, and the raw field is shown as
 * strength text. The activity also serves as the map's location source: once permission is
 * granted, mapInit enables the location layer, and activate starts a location client whose fixes
 * go to the shared app POI and the cache. Sensors are registered in onResume and unregistered in
 * onPause, and each MapView lifecycle call is forwarded.
 */
package com.renvitec.dd2002.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import lib.helper.common.KeyboardUtil;
import lib.view.widget.layout.util.DensityUtil;
import lib.ad.control.config.AppConfigUtil;

import app.util.PermissionHelper;
import app.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.baidu.lbsapi.BMapManager;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityCompassLpBinding;
import com.renvitec.dd2002.entity.SettingConfig;
import com.renvitec.dd2002.net.CacheUtils;

public class LuoPa2Activity extends BaseActivity<ActivityCompassLpBinding> implements
        AMapLocationListener, LocationSource {

    private final int REQUEST_PERMISSION_CODE = 2002;

    /**
     * Passed to PermissionHelper in permission(); granting them is the only shown path into
     * mapInit.
     */
    private static final String[] PERMISSIONS_LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    private SensorManager mSensorManager;
    private float lastDegree;
    /**
     * Last heading in degrees, wrapped into [0, 360) before it reaches the compass view.
     */
    private float azimuth;
    private MyLocationStyle myLocationStyle;
    /**
     * Offset added to the raw heading before wrapping; with 0 the sensor heading is used
     * unchanged.
     */
    private float azimuthFix;
    /**
     * Set in activate and cleared in deactivate; while it is null, onLocationChanged ignores every
     * fix.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMap aMap;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so the next activate
     * builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private BMapManager mBMapManager = null;

    /**
     * Smoothed vectors that start at zero and approach real readings only over many events: after
     * n steady events they hold 1 - 0.97^n of the reading, about half after 23.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];
    /**
     * Output buffers reused on every sensor event, so no matrices are allocated per event.
     */
    private float[] rotationMatrix = new float[9];// 旋转矩阵
    private float[] inclinationMatrix = new float[9];
    /**
     * Last accepted pressure; 0 means no reading has been accepted yet, so the first one always
     * passes.
     */
    private float lastAirPressure;
    /**
     * False until the first valid fix has filled the address fields and moved the camera.
     */
    private boolean firstFlag;

    // 监听加速度、地磁场和气压传感器
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        // Accuracy changes are ignored; readings are used whatever their accuracy.
        @Override
        public void onAccuracyChanged(Sensor event, int accuracy) {

        }

        // All three sensor types share this callback, and an event of any type that is not dropped
        // falls through to the heading step.
        @Override
        public void onSensorChanged(SensorEvent event) {

            // If a previous pressure exists and the rounded difference is zero, the event returns
            // before the heading step; otherwise the new value becomes the reference. The pressure
            // itself is not shown here.
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float v = event.values[0];
                // 去掉抖动
                if (lastAirPressure != 0 && Math.abs(KeyboardUtil.round(Double.valueOf(lastAirPressure - v), 2)) == 0) {
                    return;
                } else {
                    lastAirPressure = v;
                }

            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) { // 加速度计监听
                // Low-pass filter: each axis keeps 0.97 of its old value and adds about 0.03 of
                // the sample. From 0 with a reading of 9.81, the first event gives about 0.294.
                mGravity[0] = (mGravity[0] * 0.97f + 0.029999971f * event.values[0]);
                mGravity[1] = (mGravity[1] * 0.97f + 0.029999971f * event.values[1]);
                mGravity[2] = (mGravity[2] * 0.97f + 0.029999971f * event.values[2]);
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) { // 地磁场监听
                // Same filter as the accelerometer, so both inputs to getRotationMatrix lag by a
                // similar amount.
                mGeomagnetic[0] = (mGeomagnetic[0] * 0.97f + 0.029999971f * event.values[0]);
                mGeomagnetic[1] = (mGeomagnetic[1] * 0.97f + 0.029999971f * event.values[1]);
                mGeomagnetic[2] = (mGeomagnetic[2] * 0.97f + 0.029999971f * event.values[2]);
                // Field strength uses the raw, unfiltered sample as a Euclidean length; for (30,
                // 0, -40) it is 50.
                double sqrt1 = Math.sqrt(event.values[0] * event.values[0]
                        + event.values[1] * event.values[1] + event.values[2]
                        * event.values[2]);
                viewBinding.tvMagneticStrength.setText("磁场强度： " + KeyboardUtil.round(Double.valueOf(sqrt1), 1) + "uT");
                // These two labels show the raw x and y field components rounded to whole numbers.
                viewBinding.tvDeclination.setText("磁偏角： " + (double) Math.round(event.values[0]) + "uT");
                viewBinding.tvInclination.setText("磁倾角： " + (double) Math.round(event.values[1]) + "uT");
            }

            // values[0] ：偏转角
            // values[1] ：倾斜角
            // values[2] ：翻滚角
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic)) {
                // getRotationMatrix returns false when the two vectors give no usable frame, for
                // example near-zero gravity; the heading then stays as it was.
                float[] values = new float[3];
                SensorManager.getOrientation(rotationMatrix, values);
                // getOrientation gives radians in [-π, π], so degrees fall in [-180, 180]. Adding
                // 360 and taking % 360 maps -90 to 270 when azimuthFix is 0. The result stays
                // non-negative only while azimuth + azimuthFix is above -360.
                azimuth = (float) Math.toDegrees(values[0]);
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);
                // The direction check below reads the value back from the view rather than using
                // azimuth directly.
                double fangxianjiao = viewBinding.compassView.getDegree();

                // Sorts the heading into eight 45-degree sectors centred on the compass points,
                // with north covering 337.5 and above or 22.5 and below. For example, 100 falls in
                // the east sector (67.5, 112.5]. The branches take no action.
                if ((22.5 >= fangxianjiao || fangxianjiao >= 337.5)) {
                    //北
                } else if (22.5 < fangxianjiao && fangxianjiao <= 67.5) {
                    //东北
                } else if (67.5 < fangxianjiao && fangxianjiao <= 112.5) {
                    //东
                } else if (112.5 < fangxianjiao && fangxianjiao <= 157.5) {
                    //东南
                } else if (157.5 < fangxianjiao && fangxianjiao <= 202.5) {
                    //南
                } else if (202.5 < fangxianjiao && fangxianjiao <= 247.5) {
                    //西南
                } else if (247.5 < fangxianjiao && fangxianjiao <= 292.5) {
                    //西
                } else if (292.5 < fangxianjiao) {
                    //西北
                } else if (fangxianjiao < 337.5) {
                    //北
                } else if (fangxianjiao == 337.5) {
                    //北
                }
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout the base activity inflates into viewBinding.
        return R.layout.activity_compass_lp;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * 获取传感器管理器
     */
    private void initSensorManager() {
        // 获取传感器管理器
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    /**
     * Reached only from the permission-granted callback. The map is fetched once and reused, and
     * the location source is set before location is enabled so the map has something to activate.
     */
    private void mapInit() {
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }

        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true);
        myLocationStyle = new MyLocationStyle();
        // This 20-second interval belongs to the map's location style; the client built in
        // activate is configured only with a mode.
        myLocationStyle.interval(20 * 1000);// 连续定位间隔，单位毫秒

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // An alpha of 50 out of 255 makes the accuracy circle about 20% opaque.
        myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
        myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        // These flags are read from SettingConfig only when mapInit runs, so later changes to the
        // settings do not reach this map.
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());// 显示实时路况图层，aMap是地图控制器对象。
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
        // The margins are converted from dp to pixels; the bottom margin is negative.
        aMap.getUiSettings().setLogoLeftMargin(DensityUtil.dp2px(25));
        aMap.getUiSettings().setLogoBottomMargin(DensityUtil.dp2px(-20));
        // Centres on stored POI coordinates first; the first valid fix in onLocationChanged
        // recentres on the live position.
        moveCameraToMyPosition();
        // Enabled last, after the style and source are in place; the map then calls activate with
        // its listener.
        aMap.setMyLocationEnabled(true);
    }

    private void registerSensor() {


        // mSensorManager is set in init; until then registration is skipped.
        if (mSensorManager != null) {
            /**
             * 加速度计传感器
             */
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            // GAME delay gives frequent heading updates; pressure below uses the slower NORMAL
            // delay.
            mSensorManager.registerListener(mSensorEventListener, sensor,
                    SensorManager.SENSOR_DELAY_GAME);

            /**
             * 地磁场传感器
             */
            Sensor sensor1 = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            mSensorManager.registerListener(mSensorEventListener, sensor1,
                    SensorManager.SENSOR_DELAY_GAME);

            Sensor sensor2 = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            mSensorManager.registerListener(mSensorEventListener, sensor2, SensorManager.SENSOR_DELAY_NORMAL);


        }
    }

    /**
     * 将地图视角移动到当前位置
     */
    private void moveCameraToMyPosition() {
        // Before any fix, the stored POI may still hold its initial coordinates; the zoom is fixed
        // at 17.
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }

    }

    /**
     * One call removes the listener from all three sensors registered in registerSensor.
     */
    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }



    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Needs an active map listener; null fixes are dropped.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Rejects zero coordinates and Double.MIN_VALUE, the smallest positive double,
                // before anything is stored.
                if (amapLocation.getLongitude() != 0 && amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != Double.MIN_VALUE && amapLocation.getLatitude() != Double.MIN_VALUE) {
                    MyApplication.getInstance().getPoiBean().setLongitude(amapLocation.getLongitude());
                    MyApplication.getInstance().getPoiBean().setLatitude(amapLocation.getLatitude());
                    // Cached as strings built by concatenation.
                    CacheUtils.setLongitude(amapLocation.getLongitude() + "");
                    CacheUtils.setLatitude(amapLocation.getLatitude() + "");
                    mListener.onLocationChanged(amapLocation);// 显示系统蓝点
                    // Every valid fix moves the location dot; only the first fills address fields
                    // and moves the camera, later fixes update only the coordinates.
                    if (!firstFlag) {
                        MyApplication.getInstance().getPoiBean().setAdcode(amapLocation.getAdCode());
                        MyApplication.getInstance().getPoiBean().setAddress(amapLocation.getAddress());
                        MyApplication.getInstance().getPoiBean().setAccuracy(amapLocation.getAccuracy());
                        MyApplication.getInstance().getPoiBean().setCity(amapLocation.getCity());//城市
                        MyApplication.getInstance().getPoiBean().setName("我的位置");//地名
                        MyApplication.getInstance().getPoiBean().setNewName(amapLocation.getStreet());
                        MyApplication.getInstance().getPoiBean().setAltitude(amapLocation.getAltitude());
                        CacheUtils.setCity(amapLocation.getCity());
                        if (aMap != null) {
                            if (MyApplication.getInstance().getPoiBean().getLatitude() != 0 && MyApplication.getInstance().getPoiBean().getLongitude() != 0 && MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                            }
                        }

                        // Set only after the first-fix work, so it runs once per activity
                        // instance.
                        firstFlag = true;
                    }


                }
            } else {
                // A toast with the error code and message is shown for every failed fix while
                // active.
                ToastUtils.show(this, "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is replaced even when a client already exists, in which case no new client
        // is started.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                // Any exception is printed and swallowed. If it comes after this assignment, the
                // client stays non-null but unstarted, and later activate calls will not retry.
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                // Fixes come back to onLocationChanged on this activity.
                mlocationClient.setLocationListener(this);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The listener is cleared first, so any callback arriving during shutdown is ignored.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void init() {
        // Shows the app version name in the header.
        viewBinding.tvVersion.setText(AppConfigUtil.getVersionName(this));
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 1.获取传感器管理器对象
        initSensorManager();
        // The sensor manager is created before the permission check; the map is set up only
        // through the grant callback.
        permission();
    }


    /**
     * The manager is created once, but init runs on every call; a false result shows a toast using
     * the application context.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the engine is ready before the base class does its
        // creation work.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);

        // MapView needs its lifecycle calls forwarded; here onCreate, onResume, onPause (which
        // stops the location the map's layer started until the screen resumes),
        // onSaveInstanceState and onDestroy are forwarded.
        viewBinding.mapView.onCreate(savedInstanceState);// 地图
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and removed in onPause, so sensor events arrive only while the
        // screen is in the foreground.
        viewBinding.mapView.onResume();
        // 注册传感器
        registerSensor();
        // An ad is requested into the container on every resume.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the map's own state into the saved bundle after the base class has written to
        // it.
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registerSensor call in onResume.
        viewBinding.mapView.onPause();
        // 解除注册传感器
        unregisterSensor();
    }

    /**
     * 权限检测
     */
    public void permission() {
        // The request runs only when checkGpsPermission returns true. On denial nothing happens,
        // so the map stays without a location source.
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "地图", PERMISSIONS_LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    mapInit();
                }

                @Override
                public void onDenied() {

                }
            });

        }
    }


}
