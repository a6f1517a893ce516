/*
 * Passes orientation-sensor headings (values[0]) to one listener, skipping changes of 1 or less
 * from the previous reading. The listener is called without a null check, so
 * setOnOrientationListener has to run before any event arrives.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class OrientationSensor implements SensorEventListener {

    public float lastOrientation;
    public OrientationListener listener;

    public OrientationSensor(Context context) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION){
            float orientation = event.values[0];
            if (Math.abs(orientation - lastOrientation) > 1) {
                listener.onOrientationChanged(orientation);
            }
            // Updated on every event, even when the listener was not called. For example, the
            // readings 10.0, 10.8, 11.5 trigger no call, because each step is under 1.
            lastOrientation = orientation;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OrientationListener{
        void onOrientationChanged(float orientation);
    }

    public void setOnOrientationListener(OrientationListener listener){
        this.listener = listener;
    }
}
