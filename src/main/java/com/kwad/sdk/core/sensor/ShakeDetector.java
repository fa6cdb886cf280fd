/*
 * Detects a shake from accelerometer events and reports it once per arming. start re-arms the
 * enabled flag and registers an AccelListener with SensorHub. Each event is smoothed by a low-pass
 * filter and reduced to its vector magnitude, which has gravity subtracted when it lies within the
 * tolerance of 9.81. The first value at or above the threshold clears enabled and calls
 * ShakeCallback.onShake, and nothing more is reported until enable or start is called. SensorHub
 * failures go to the same callback.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import app.codec.StringCodec;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.SensorHub;
import com.text.codec.StringDecoder;

import java.util.Random;

public final class ShakeDetector {
    /**
     * Gravity in m/s², subtracted from a magnitude only when that magnitude lies within
     * gravityTolerance of this value.
     */
    private static float gravity = 9.81f;
    private static double gravityTolerance = 0.01d;

    private float threshold;

    @Nullable
    private AccelListener accelListener;
    @Nullable
    private ShakeCallback shakeCallback;
    private volatile boolean enabled = true;

    private final SensorHub.FailureCallback failCallback = new SensorHub.FailureCallback() {
        @Override
        public void onFailed() {
            if (shakeCallback != null) {
                shakeCallback.onFailed();
            }
        }
    };

    /**
     * A threshold of zero or less falls back to 5.0; setThreshold stores its value without this
     * check.
     */
    public ShakeDetector(float pThreshold) {
        if (pThreshold <= 0.0f) {
            threshold = 5.0f;
        } else {
            threshold = pThreshold;
        }
    }

    public static float getGravity() {
        return gravity;
    }

    public static double getGravityTolerance() {
        return gravityTolerance;
    }

    public final synchronized void enable() {
        enabled = true;
    }

    /**
     * A null context only logs and returns, leaving the listener unregistered.
     */
    public final void start(Context context) {
        if (context == null) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 78), StringCodec.decode(new byte[]{}, 88));
            return;
        }
        enabled = true;
        if (accelListener == null) accelListener = new AccelListener();
        SensorHub.getInstance().register(1, 2, accelListener, failCallback);
    }

    /**
     * Releases the listener, so the next start creates a new one whose filter state starts at
     * zero.
     */
    public final synchronized void stop(Context context) {
        if (context == null || accelListener == null) return;
        SensorHub.getInstance().unregister(accelListener);
        accelListener = null;
    }

    public final void setThreshold(float value) {
        threshold = value;
    }

    public final void setShakeCallback(@Nullable ShakeCallback callback) {
        shakeCallback = callback;
    }

    public final class AccelListener implements SensorEventListener {
        private Random random;
        /**
         * Fed into processSample by sampleOccasionally; the filter writes its output back into
         * this array, so its contents change after each such call.
         */
        private final float[] gravityEstimate = new float[]{0.0f, 0.0f, 9.8f};
        private boolean debugMode = false;
        /**
         * Last filter output; all zero means no sample has been filtered yet.
         */
        private final float[] filteredValues = new float[]{0.0f, 0.0f, 0.0f};

        public AccelListener() {
            if (ComponentCenter.get(DevelopMangerComponents.class) != null) {
                debugMode = false;
            }
        }

        /**
         * About one call in a hundred (nextInt(100) equal to 1) pushes gravityEstimate through the
         * detector as an extra sample.
         */
        private void sampleOccasionally() {
            if (random == null) random = new Random();
            if (random.nextInt(100) == 1) {
                processSample(gravityEstimate);
            }
        }

        /**
         * Overwrites the given array with the filtered values. Example with threshold 5: a
         * filtered magnitude of 15.92 is not near gravity and fires; one of 9.815 is near gravity,
         * becomes 0.005 and does not.
         */
        private void processSample(float[] sampleData) {
            lowPassFilter(sampleData);
            double sigVector = Math.abs(Math.sqrt(
                    sampleData[0] * sampleData[0] + sampleData[1] * sampleData[1] + sampleData[2] * sampleData[2]));
            if (isNearGravity(sampleData)) {
                sigVector = Math.abs(sigVector - getGravity());
            }
            if (enabled && sigVector >= threshold && shakeCallback != null) {
                enabled = false;
                shakeCallback.onShake(sigVector);
            }
        }

        private static boolean isNearGravity(float[] data) {
            double vector = Math.sqrt(data[0] * data[0] + data[1] * data[1] + data[2] * data[2]);
            return Math.abs(Math.abs(vector) - getGravity()) <= getGravityTolerance();
        }

        /**
         * The first sample passes unchanged (k = 1); later ones blend 0.6 of the new value with
         * 0.4 of the previous output. Example: previous z 9.8 and new z 20 give 0.6*20 + 0.4*9.8 =
         * 15.92.
         */
        private void lowPassFilter(float[] samples) {
            float k = (this.filteredValues[0] == 0.0f && this.filteredValues[1] == 0.0f
                    && this.filteredValues[2] == 0.0f) ? 1.0f : 0.6f;
            samples[0] = k * samples[0] + (1.0f - k) * this.filteredValues[0];
            samples[1] = k * samples[1] + (1.0f - k) * this.filteredValues[1];
            samples[2] = k * samples[2] + (1.0f - k) * this.filteredValues[2];
            System.arraycopy(samples, 0, this.filteredValues, 0, 3);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}

        @Override
        public void onSensorChanged(SensorEvent event) {
            // event.values is filtered in place by processSample.
            processSample(event.values);
            if (debugMode) {
                sampleOccasionally();
            }
        }
    }
}
