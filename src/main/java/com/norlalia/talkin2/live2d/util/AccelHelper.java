package com.norlalia.talkin2.live2d.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the accelerometer and reports the device tilt to a listener.
 */
public class AccelHelper implements SensorEventListener {
    public interface AccelListener {
        /**
         * Tilt in -1..1: pitch = x, roll = y, azimuth = z, each being the accelerometer's axis
         * reading / standard gravity. A phone lying flat on its back gives (0, 0, 1).
         */
        void accelUpdated(float pitch, float roll, float azimuth);
    }

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private AccelListener listener;
    private boolean registered = false;

    public AccelHelper(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // null when the device has no accelerometer; start() then does nothing
        accelerometer = (sensorManager == null) ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void setAccelListener(AccelListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (accelerometer != null && !registered) {
            registered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener == null || event.values.length < 3) {
            return;
        }
        float pitch = toTilt(event.values[0]);
        float roll = toTilt(event.values[1]);
        float azimuth = toTilt(event.values[2]);
        listener.accelUpdated(pitch, roll, azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // m/s^2 -> -1..1
    private static float toTilt(float v) {
        float t = v / SensorManager.STANDARD_GRAVITY;
        return Math.max(-1f, Math.min(1f, t));
    }
}
