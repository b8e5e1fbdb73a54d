/*
 * Takes the system SensorManager and registers itself for the default gyroscope at the fastest
 * delay, if the device has one. unregister detaches it and drops the manager, so register can be
 * called again later.
 */
package com.tt.util.panormaImageview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Listens to the gyroscope while a panorama image is on screen (register in onResume, unregister in onPause). */
public class GyroscopeObserver implements SensorEventListener {
    private SensorManager sensorManager;

    public void register(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no sensor service or no gyroscope, nothing is registered, but the manager is still
        // kept.
        Sensor gyroscope = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            // Clearing the manager makes a second unregister call do nothing.
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
