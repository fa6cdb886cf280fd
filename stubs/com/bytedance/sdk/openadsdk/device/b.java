// Stand-in for the bundled ad SDK's sensor helper com.bytedance.sdk.openadsdk.device.b, which this repository lacks: registers the bridge's listeners with the SensorManager (accelerometer, gyroscope, linear acceleration, orientation from accelerometer and magnetic field), keeps the orientation buffers, and vibrates.
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public class b {
    public static final float[] s = new float[3];
    public static final float[] m = new float[3];
    public static final float[] qv = new float[9];
    public static final float[] cy = new float[3];

    private static SensorManager manager(Context context) {
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    private static int delay(int interval) {
        switch (interval) {
            case 0: return SensorManager.SENSOR_DELAY_FASTEST;
            case 1: return SensorManager.SENSOR_DELAY_GAME;
            case 3: return SensorManager.SENSOR_DELAY_NORMAL;
            default: return SensorManager.SENSOR_DELAY_UI;
        }
    }

    private static void register(Context context, SensorEventListener listener, int type, int interval) {
        SensorManager sm = manager(context);
        if (sm == null || listener == null) return;
        Sensor sensor = sm.getDefaultSensor(type);
        if (sensor != null) sm.registerListener(listener, sensor, delay(interval));
    }

    public static void vf(Context context, SensorEventListener listener, int interval) {
        register(context, listener, Sensor.TYPE_ACCELEROMETER, interval);
    }

    public static void s(Context context, SensorEventListener listener, int interval) {
        register(context, listener, Sensor.TYPE_GYROSCOPE, interval);
    }

    public static void m(Context context, SensorEventListener listener, int interval) {
        register(context, listener, Sensor.TYPE_LINEAR_ACCELERATION, interval);
    }

    public static void qv(Context context, SensorEventListener listener, int interval) {
        register(context, listener, Sensor.TYPE_ACCELEROMETER, interval);
        register(context, listener, Sensor.TYPE_MAGNETIC_FIELD, interval);
    }

    public static void vf(Context context, SensorEventListener listener) {
        SensorManager sm = manager(context);
        if (sm != null && listener != null) sm.unregisterListener(listener);
    }

    public static void vf(Context context, long millis) {
        Vibrator vibrator = context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(millis);
    }
}
