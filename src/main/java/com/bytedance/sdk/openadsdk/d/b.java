/*
 * Registers and unregisters a SensorEventListener with a SensorManager that is created once and
 * shared by all calls, and also offers a vibration helper. Each register method returns at once on
 * a null listener or context. It then registers only when the static config vf is set, its s() is
 * true and its m() is false. The sampling rate is first passed through vf(int). Any failure is
 * caught and passed to uv.vf instead of being thrown.
 */
package com.bytedance.sdk.openadsdk.d;

import app.codec.strings.text.core.StringDecoder;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.guard.text.codec.StringCodec;

public class b {
    public static final float[] s;
    public static final float[] m;
    public static final float[] cy;
    public static final float[] qv;
    private static SensorManager x;
    public static vf vf;

    static {
        s = new float[3];
        m = new float[3];
        qv = new float[9];
        cy = new float[3];
    }

    // Registers the listener for sensor type 10 (linear acceleration)
    public static void m(Context context, SensorEventListener detector, int interval) {
        if(detector == null || context == null) return;

        try {
            if(vf()) return;

            // Here vf is already known to be non-null, because vf() returned false, so only a
            // false vf.m() lets registration go ahead.
            if(vf == null || !vf.m()) {
                SensorManager manager = vf(context);
                manager.registerListener(detector, manager.getDefaultSensor(10), vf(interval));
            }
        } catch (Throwable throwable) {
            uv.vf(StringDecoder.decode(new byte[]{}, 26), StringCodec.decode(new byte[]{}, 174), throwable);
        }
    }

    // Registers the listener for sensor types 1 (accelerometer) and 2 (magnetic field)
    public static void qv(Context context, SensorEventListener detector,
                                                     int interval) {
        if(detector == null || context == null) return;

        try {
            if(vf()) return;

            if(vf == null || !vf.m()) {
                SensorManager manager = vf(context);
                manager.registerListener(detector, manager.getDefaultSensor(1), vf(interval));
                // One listener receives events from both sensors, so its callback must tell them
                // apart by the event's sensor type.
                manager.registerListener(detector, manager.getDefaultSensor(2), vf(interval));
            }
        } catch (Throwable throwable) {
            uv.vf(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 125), throwable);
        }
    }

    // Registers the listener for sensor type 4 (gyroscope)
    public static void s(Context context, SensorEventListener detector, int interval) {
        if(detector == null || context == null) return;

        try {
            if(vf()) return;

            if(vf == null || !vf.m()) {
                SensorManager manager = vf(context);
                manager.registerListener(detector, manager.getDefaultSensor(4), vf(interval));
            }
        } catch (Throwable throwable) {
            uv.vf(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 209), throwable);
        }
    }

    /**
     * Uses double-checked locking to create the manager only once and cache it in x. After that,
     * later calls ignore their context and reuse the manager obtained from the first caller's
     * context.
     */
    private static SensorManager vf(Context context) {
        if (x == null) {
            synchronized (b.class) {
                if (x == null) {
                    x = (SensorManager) context.getSystemService(StringCodec.decode(new byte[]{}, 122));
                }
            }
        }
        return x;
    }

    // Registers the listener for sensor type 1 (accelerometer)
    public static void vf(Context context, SensorEventListener detector, int interval) {
        if(detector == null || context == null) return;

        try {
            if(vf()) return;

            if(vf == null || !vf.m()) {
                SensorManager manager = vf(context);
                manager.registerListener(detector, manager.getDefaultSensor(1), vf(interval));
            }
        } catch (Throwable throwable) {
            uv.vf(StringCodec.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 160), throwable);
        }
    }

    /**
     * Removes the listener from every sensor it was registered for. This is not gated by the
     * config, so a listener can still be removed after the config has been cleared or changed.
     */
    public static void vf(Context context, SensorEventListener detector) {
        if(detector == null || context == null) return;

        try {
            SensorManager manager = vf(context);
            manager.unregisterListener(detector);
        } catch (Throwable throwable) {
            uv.vf(StringDecoder.decode(new byte[]{}, 13), StringCodec.decode(new byte[]{}, 64), throwable);
        }
    }

    /**
     * Sets the shared config that every register call checks. Passing null makes vf() true, so all
     * later registrations are skipped.
     */
    public static void vf(vf config) {
        vf = config;
    }

    /**
     * Vibrates for duration milliseconds through the decoded system service. Unlike the sensor
     * helpers, this call has no try/catch, so failures reach the caller.
     */
    public static void vf(Context context, long duration) {
        if(context == null) return;

        ((Vibrator) context.getSystemService(StringCodec.decode(new byte[]{}, 186))).vibrate(duration);
    }

    // True when no configuration is set or it does not allow sensor use
    private static boolean vf() {
        return vf == null || !vf.s();
    }

    // Unknown sampling rates fall back to 2
    private static int vf(int rate) {
        // The values 0 to 3 are SensorManager's SENSOR_DELAY_FASTEST, GAME, UI and NORMAL
        // constants. Anything else maps to 2: for example, 5 or a microsecond period such as 20000
        // both become SENSOR_DELAY_UI.
        if(rate == 0 || rate == 1 || rate == 2 || rate == 3) return rate;

        return 2;
    }
}
