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

/**
 * Shows the stored address, altitude and coordinates from the app's poi bean, plus live air
 * pressure when the device has a barometer.
 */
public class HB19Activity extends BaseActivity<ActivityHbjwdBinding> {

    private SensorManager mSensorManager = null;

    private Sensor mSensor = null;

    /**
     * Readings of exactly 0 are skipped. The pressure row becomes visible only after a nonzero
     * reading, so it stays hidden when nothing reports.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            float f;
            if (sensorEvent.sensor.getType() == 6 && (f = sensorEvent.values[0]) != 0.0f) {
                ((ActivityHbjwdBinding)viewBinding).tvPressure.setText(String.valueOf(f) + "hPa");
                ((ActivityHbjwdBinding)viewBinding).layoutPressure.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    private void initSensorManager() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.mSensorManager = sensorManager;
        // 类型6为气压传感器
        Sensor defaultSensor = sensorManager.getDefaultSensor(6);
        this.mSensor = defaultSensor;
        // Rate 0 is SENSOR_DELAY_FASTEST.
        this.mSensorManager.registerListener(this.mSensorEventListener, defaultSensor, 0);
        List<Sensor> sensorList = this.mSensorManager.getSensorList(6);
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
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getAddress())) {
            ((ActivityHbjwdBinding)viewBinding).tvAddress.setText(MyApplication.getInstance().getPoiBean().getAddress());
        }
        // An altitude of exactly 0.0 is treated as unknown, and its row stays hidden.
        if (MyApplication.getInstance().getPoiBean().getAltitude() != 0.0d) {
            ((ActivityHbjwdBinding)viewBinding).tvAltitude.setText(MyApplication.getInstance().getPoiBean().getAltitude() + "米");
            ((ActivityHbjwdBinding)viewBinding).layoutAltitude.setVisibility(View.VISIBLE);
        }
        if (!(MyApplication.getInstance().getPoiBean() == null)) {
            String formatCoordinate = KeyboardUtil.formatCoordinate(MyApplication.getInstance().getPoiBean().getLatitude());
            String formatCoordinate2 = KeyboardUtil.formatCoordinate(MyApplication.getInstance().getPoiBean().getLongitude());
            ((ActivityHbjwdBinding)viewBinding).tvLatitude.setText(formatCoordinate);
            ((ActivityHbjwdBinding)viewBinding).tvLongitude.setText(formatCoordinate2);
        }
    }

    
    public void s2l6s() {
    }

    public void s2l5s() {
    }

    public void s2l25s() {
    }

    public void sls() {
    }

    public void sl4s7() {
    }

    public void sl4s1() {
    }

    public void sl4s() {
    }

    public void s2ls() {
    }

    @Override
    public void onDestroy() {
        // The listener is removed only here, so readings keep arriving while the activity is
        // paused. An exception is only logged.
        super.onDestroy();
        SensorManager sensorManager = this.mSensorManager;
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(this.mSensorEventListener, this.mSensor);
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
        adControl.showBannerAd(((ActivityHbjwdBinding)viewBinding).adContainer, this);
    }
}
