/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees. start registers
 * this object for both sensors. Every event updates one low-pass filtered vector, then rebuilds
 * the rotation matrix from both filtered vectors. When that succeeds, it reports the azimuth to
 * the listener. stop unregisters from all sensors at once.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor2 implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;

    /**
     * The filtered vectors start at zero and are never reset, so the first events after start may
     * fail to build a rotation matrix and report no heading.
     */
    public float[] smoothedAccel = new float[3];
    public float[] smoothedMag = new float[3];

    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];

    public float azimuth;

    /**
     * Added to the raw azimuth. Nothing here sets it, so it stays 0 unless a caller writes it.
     */
    public float declination;

    public interface OrientationListener {
        void onOrientationChanged(float azimuth);
    }

    public OrientationListener listener;

    public OrientationSensor2(Context context) {
        sensorManager = (SensorManager)  context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        listener = orientationListener;
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Synchronizing on this keeps the filtered vectors and matrices consistent if events
        // arrive concurrently.
        synchronized (this) {
            // ALPHA is the weight kept from the previous value, so each reading moves the filtered
            // value 3% of the way; from 0 toward 10 the first step gives 0.3.
            final float ALPHA = 0.97f;

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                smoothedAccel[0] = ALPHA * smoothedAccel[0] + (1 - ALPHA) * event.values[0];
                smoothedAccel[1] = ALPHA * smoothedAccel[1] + (1 - ALPHA) * event.values[1];
                smoothedAccel[2] = ALPHA * smoothedAccel[2] + (1 - ALPHA) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                smoothedMag[0] = ALPHA * smoothedMag[0] + (1 - ALPHA) * event.values[0];
                smoothedMag[1] = ALPHA * smoothedMag[1] + (1 - ALPHA) * event.values[1];
                smoothedMag[2] = ALPHA * smoothedMag[2] + (1 - ALPHA) * event.values[2];
            }

            // Runs on every event from either sensor, always with the latest filtered pair.
            boolean success = SensorManager.getRotationMatrix(
                    rotationMatrix,
                    inclinationMatrix,
                    smoothedAccel,
                    smoothedMag
            );

            if (success) {
                // 计算方位角（偏航角）
                float[] orientation = new float[3];
                // Index 0 receives the azimuth in radians, in -π..π. The following lines convert
                // it to degrees and add 360 before the modulo, so -90 becomes 270.
                SensorManager.getOrientation(rotationMatrix, orientation);

                // 将弧度转换为角度
                azimuth = (float) Math.toDegrees(orientation[0]);

                // 添加磁偏角修正
                azimuth = (azimuth + declination + 360) % 360;

                // The listener is called while this object's lock is still held.
                if (listener != null) {
                    listener.onOrientationChanged(azimuth);
                }
            }
        }
    }



    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 忽略精度变化
    }
}
