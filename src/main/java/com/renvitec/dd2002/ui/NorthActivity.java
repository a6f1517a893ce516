/*
 * Shows a compass: while the screen is in the foreground, accelerometer and magnetometer readings
 * are smoothed into two shared arrays, turned into a rotation matrix and then an azimuth in
 * degrees. The azimuth goes to the compass view, and the value read back from that view picks one
 * of eight direction labels and a rounded degree text. Sensors are registered in onResume and
 * removed in onPause through sensorSet, and init must run first so the SensorManager exists.
 * Buttons close the screen, toggle the compass view's lock and open Hori19ntalActivity.
 */
package com.renvitec.dd2002.ui;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityNorthBinding;

public class NorthActivity extends BaseActivity<ActivityNorthBinding>{

    /**
     * Stays null until init calls initSensorManager; registering and unregistering do nothing
     * while it is null.
     */
    private SensorManager mSensorManager;
    /* 加速度数据 */
    private float[] mGravity = new float[3];
    /* 地磁场数据 */
    private float[] mGeomagnetic = new float[3];
    private float azimuth;
    /**
     * Offset in degrees added to each azimuth before wrapping; it starts at 0.
     */
    private float azimuthFix;
    /**
     * Output buffers reused by getRotationMatrix on every event instead of allocating new
     * matrices.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    /**
     * Flipped by the lock button and passed to the compass view.
     */
    private boolean isLock = false;

    public static NorthActivity newInstance() {
        return new NorthActivity();
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Both sensors feed the same listener at game rate, and the listener tells them apart
            // by sensor type.
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
            Sensor sensor2 = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, sensor2, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Low-pass weight: each reading moves the stored value only 3% of the way. Starting
            // from 0, an accelerometer reading of 9.8 gives 0.97*0 + 0.03*9.8 = 0.294, so the
            // zero-filled arrays need many events to reach real values.
            final float alpha = 0.97f;

            // 重力数据
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
            }
            // 地磁数据
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];
            }
            // values[0]:z轴，即手机指向的方向
            // values[1]:x轴
            // values[2]:y轴
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);

                // orientation[0] is the azimuth in radians from -π to π, so this gives -180 to 180
                // degrees.
                azimuth = (float)Math.toDegrees(orientation[0]);
                // Adding 360 before the modulo keeps the result in [0, 360): -90 with no offset
                // becomes 270, while 90 stays 90.
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);
                // Labels use the value read back from the view rather than azimuth, so they match
                // what the view shows.
                float finalDegree = viewBinding.compassView.getDegree();
                String text = "";
                // Eight 45-degree sectors centred on the compass points; this first branch also
                // takes both edges, so 337.5 reads 北 even though the last branch would match too.
                // For example 100 falls in (67.5, 112.5] and reads 东.
                if (22.5 >= finalDegree || finalDegree >= 337.5) {
                    text = "北";
                } else if (22.5 < finalDegree && finalDegree <= 67.5) {
                    text = "东北";
                } else if (67.5 < finalDegree && finalDegree <= 112.5) {
                    text = "东";
                } else if (112.5 < finalDegree && finalDegree <= 157.5) {
                    text = "东南";
                } else if (157.5 < finalDegree && finalDegree <= 202.5) {
                    text = "南";
                } else if (202.5 < finalDegree && finalDegree <= 247.5) {
                    text = "西南";
                } else if (247.5 < finalDegree && finalDegree <= 292.5) {
                    text = "西";
                } else if (292.5 < finalDegree && finalDegree <= 337.5) {
                    text = "西北";
                }
                viewBinding.tvDirection.setText(text);
                // Rounds to whole degrees, so 99.6 shows as 100°.
                viewBinding.tvDegree.setText(Math.round(finalDegree) + "°");

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public void init() {
        initSensorManager();

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows 已锁定 while locked and 锁定 otherwise.
                isLock = !isLock;
                viewBinding.compassView.setLock(isLock);
                viewBinding.tvLock.setText(isLock ? "已锁定":"锁定");
            }
        });
        viewBinding.tvHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NorthActivity.this,Hori19ntalActivity.class));
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_north;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adLinearLayout, this);
        // Sensors run only while the screen is visible; onPause undoes this.
        sensorSet(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorSet(false);
    }

    /**
     * true registers both sensors; false removes the listener from every sensor it was registered
     * on.
     */
    public void sensorSet(boolean status) {
        if (status){
            registerSensor();
        }else {
            unregisterSensor();
        }
    }
}
