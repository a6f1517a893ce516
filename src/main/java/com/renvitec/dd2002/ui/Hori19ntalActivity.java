/*
 * Turns accelerometer and magnetometer readings into a device orientation that drives the
 * HorizonView and a tilt readout. Both sensors are registered in onResume and unregistered in
 * onPause, so readings flow only while the screen is visible; sensorManager is fetched in onCreate
 * before onResume needs it. Each event refreshes the cached vector of its own type, recomputes the
 * rotation matrix from both latest vectors and passes roll and pitch on.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.kevin.viewtools.HorizonView;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityHorizontalBinding;

public class Hori19ntalActivity extends BaseActivity<ActivityHorizontalBinding> implements SensorEventListener {
    private Sensor acc_sensor;
    /**
     * Latest readings of each sensor; they stay all zeros until that sensor's first event.
     */
    private float[] accValues = new float[3];
    private HorizonView levelView;
    private Sensor mag_sensor;
    private float[] magValues = new float[3];
    private float[] orientation = new float[3];
    /**
     * Filled by getRotationMatrix in its 3x3 form; getOrientation then writes azimuth, pitch and
     * roll in radians into orientation.
     */
    private float[] rotationMatrix = new float[9];
    private SensorManager sensorManager;

    private void closeActivity(View view) {
        finish();
    }

    /**
     * The int cast truncates toward zero, so tilts under one degree count as level: roll 0.5° and
     * pitch -0.9° give 0 and 0, setCenter(true) and "0°". The readout shows the larger absolute
     * tilt, e.g. roll -7° and pitch 3° give "7°"; the view still receives radians.
     */
    private void onAngleChanged(float roll, float pitch, float azimuth) {
        int rollDeg = (int) Math.toDegrees(roll);
        int pitchDeg = (int) Math.toDegrees(pitch);
        levelView.setCenter(rollDeg == 0 && pitchDeg == 0);
        levelView.updateAngles(roll, pitch);
        viewBinding.tvAngle.setText(Math.max(Math.abs(rollDeg), Math.abs(pitchDeg)) + "°");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_horizontal;
    }

    @Override
    public void init() {
        levelView = findViewById(R.id.gv_hv);
        findViewById(R.id.imgClickFinish).setOnClickListener(view -> closeActivity(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onPause() {
        // One call unregisters both sensors, since this activity is the listener for each.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
        // Sensors are looked up again on every resume and registered at SENSOR_DELAY_NORMAL.
        acc_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int type = sensorEvent.sensor.getType();
        // Values are cloned because the framework may reuse the event's array.
        if (type != Sensor.TYPE_ACCELEROMETER) {
            if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                magValues = sensorEvent.values.clone();
            }
        } else {
            accValues = sensorEvent.values.clone();
        }
        // 用加速度和地磁数据计算设备方向
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // getOrientation yields azimuth, pitch, roll in that order; roll is negated before it
        // reaches the view.
        onAngleChanged(-orientation[2], orientation[1], orientation[0]);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
