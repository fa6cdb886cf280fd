// Stand-in for the SDK class com.kwad.sdk.utils.SensorHub, which this repository lacks: registers sensor listeners (1 = accelerometer,
// 2 = gyroscope) and reports when a sensor is missing.
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

public class SensorHub {
    private static final SensorHub INSTANCE = new SensorHub();

    public interface FailureCallback {
        void onFailed();
    }

    public static SensorHub getInstance() {
        return INSTANCE;
    }

    private static SensorManager manager() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void register(int type, int rate, SensorEventListener listener, FailureCallback failureCallback) {
        SensorManager manager = manager();
        Sensor sensor = manager == null ? null
                : manager.getDefaultSensor(type == 2 ? Sensor.TYPE_GYROSCOPE : Sensor.TYPE_ACCELEROMETER);
        if (sensor == null || !manager.registerListener(listener, sensor, rate)) {
            if (failureCallback != null) {
                failureCallback.onFailed();
            }
        }
    }

    public void unregister(SensorEventListener listener) {
        SensorManager manager = manager();
        if (manager != null) {
            manager.unregisterListener(listener);
        }
    }
}
