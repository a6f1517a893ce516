/*
 * Shows the address, altitude, latitude and longitude held in the application's PoiBean and, when
 * a barometer reports a non-zero value, the air pressure. init registers a pressure listener at
 * the fastest rate and fills the fields once; onDestroy unregisters it. The altitude and pressure
 * rows are made visible only when a non-zero value is present.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import lib.helper.common.KeyboardUtil;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityHbjwdBinding;

import java.util.List;

public class HB19Activity extends BaseActivity<ActivityHbjwdBinding> {

    private SensorManager mSensorManager = null;

    private Sensor mSensor = null;

    /**
     * Ignores events from other sensors and readings of exactly 0; an accepted reading such as
     * 1013.25 is shown as "1013.25hPa" and reveals the pressure row, on every event.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            float pressure;
            if (sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE && (pressure = sensorEvent.values[0]) != 0.0f) {
                viewBinding.tvPressure.setText(String.valueOf(pressure) + "hPa");
                viewBinding.layoutPressure.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    /**
     * getDefaultSensor returns null when the device has no pressure sensor, so mSensor may be null
     * here.
     */
    private void initSensorManager() {
        this.mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // 类型6为气压传感器
        this.mSensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        this.mSensorManager.registerListener(this.mSensorEventListener, this.mSensor, SensorManager.SENSOR_DELAY_FASTEST);
        List<Sensor> sensorList = this.mSensorManager.getSensorList(Sensor.TYPE_PRESSURE);
        if (sensorList != null) {
            sensorList.size();
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_hbjwd;
    }

    @Override
    public void init() {
        getCustomTitle("经纬海拔");
        initSensorManager();
        // The address is set only when non-empty; an altitude of exactly 0.0 leaves its row as
        // laid out.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getAddress())) {
            viewBinding.tvAddress.setText(MyApplication.getInstance().getPoiBean().getAddress());
        }
        if (MyApplication.getInstance().getPoiBean().getAltitude() != 0.0d) {
            viewBinding.tvAltitude.setText(MyApplication.getInstance().getPoiBean().getAltitude() + "米");
            viewBinding.layoutAltitude.setVisibility(View.VISIBLE);
        }
        if (MyApplication.getInstance().getPoiBean() != null) {
            // Latitude and longitude are shown through KeyboardUtil.formatCoordinate rather than
            // as raw doubles.
            String latitudeText = KeyboardUtil.formatCoordinate(MyApplication.getInstance().getPoiBean().getLatitude());
            String longitudeText = KeyboardUtil.formatCoordinate(MyApplication.getInstance().getPoiBean().getLongitude());
            viewBinding.tvLatitude.setText(latitudeText);
            viewBinding.tvLongitude.setText(longitudeText);
        }
    }

    /**
     * Unregisters after super.onDestroy; any exception from the sensor service is printed and
     * ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mSensorManager != null) {
            try {
                this.mSensorManager.unregisterListener(this.mSensorEventListener, this.mSensor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }
}
