/*
 * Runs a live magnetometer screen. The SensorManager is fetched in onCreate. onResume shows the
 * stored longitude and latitude, when they are set, and registers the listener at SENSOR_DELAY_UI,
 * and onPause unregisters it, so readings arrive only while the fragment is in the foreground.
 * Each reading shows the three axes, computes the field magnitude, feeds the dial with a cap of
 * 280, and updates the running maximum and minimum. Those two fields persist across pause and
 * resume.
 */
package com.renvitec.dd2002.ui;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import lib.helper.common.KeyboardUtil;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityMagneticBinding;

public class TcyFragment extends BaseFragment<ActivityMagneticBinding> {

    public SensorManager sensorManager;

    /**
     * maxMagnetic starts at 0, so the first positive magnitude becomes the maximum.
     */
    public double maxMagnetic = 0;
    /**
     * minMagnetic uses 0 to mean "no reading yet", which is why updateMin checks for 0 before
     * comparing.
     */
    public double minMagnetic= 0;

    public final void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Service.SENSOR_SERVICE);
    }

    public final void registerSensor() {
        if (sensorManager != null) {
            Sensor mMagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorListener, mMagnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * The label is rewritten only when a new peak is seen, rounded to two decimals with a "uT"
     * suffix.
     */
    public final void updateMax(double magnetic) {
        if (magnetic > maxMagnetic) {
            maxMagnetic = magnetic;
            viewBinding.tvMax.setText(String.format("%suT", KeyboardUtil.round(maxMagnetic, 2)));
        }
    }

    public final void updateMin(double magnetic) {
        // Example: with minMagnetic at 0, a first reading of 45.3 is stored. A later 50 is
        // ignored, and 40 then replaces it.
        if (minMagnetic == 0 || minMagnetic > magnetic) {
            minMagnetic = magnetic;
            viewBinding.tvMin.setText(String.format("%suT", KeyboardUtil.round(minMagnetic, 2)));
        }
    }

    public final void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                // Android reports magnetic field values per axis in microtesla, which matches the
                // "uT" labels.
                double magneticX = event.values[0];
                double magneticY = event.values[1];
                double magneticZ = event.values[2];
                // 数值显示
                viewBinding.tvX.setText((double) Math.round(magneticX) + "uT");
                viewBinding.tvY.setText((double) Math.round(magneticY) + "uT");
                viewBinding.tvZ.setText((double) Math.round(magneticZ) + "uT");
                // 磁力表计算
                double magneticStrength = Math.sqrt(
                        event.values[0] * event.values[0] +
                                event.values[1] * event.values[1] +
                                event.values[2] * event.values[2]
                );
                viewBinding.tvCurrent.setText("当前" + KeyboardUtil.round(magneticStrength, 1) + "uT");
                // Any magnitude of 280 or more pins the dial at 280, so the dial never goes past
                // that value.
                if (magneticStrength >= 280) {
                    viewBinding.dialView.setProgress(280);
                } else {
                    viewBinding.dialView.setProgress((float) magneticStrength);
                }
                // 动态更新最大磁场
                updateMax(magneticStrength);
                // 动态更新最小磁场
                updateMin(magneticStrength);
                viewBinding.tvStatus.setText("检测中");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_magnetic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the manager here, before any view exists, means registerSensor and
        // unregisterSensor can simply null-check it.
        initSensorManager(); // 初始化工作放在onCreate
    }


    @Override
    public void onPause() {
        super.onPause();
        // This pairs with registerSensor in onResume, so the listener is not left running while
        // the screen is paused.
        unregisterSensor();
    }

    @Override
    public void onResume() {

        super.onResume();
        // A longitude of 0.0 or Double.MIN_VALUE is treated as no known position, and then both
        // labels keep their previous text.
        if (MyApplication.getInstance().getPoiBean().getLongitude() != 0.0 && MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE) {
            viewBinding.tvLongitude.setText(MyApplication.getInstance().getPoiBean().getLongitude() + "");
            viewBinding.tvLatitude.setText(MyApplication.getInstance().getPoiBean().getLatitude() + "");
        }
        registerSensor();
    }

    @Override
    public void initView() {
        super.initView();
        viewBinding.dialView.setDisableAngle(59);
        viewBinding.dialView.setArcEnabled(true);
        viewBinding.dialView.setRotateAngle(-240);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
