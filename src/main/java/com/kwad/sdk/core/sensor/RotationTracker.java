/*
 * Turns gyroscope angular-velocity events into accumulated rotation angles per axis and reports
 * once when a configured angle is reached. start resets the angles, re-arms collection and
 * registers a GyroListener with SensorHub. Each event after the first multiplies the rates by the
 * elapsed time, adds the result in degrees, refreshes the per-axis peaks and tests the thresholds
 * from the current RotateInfo. The first axis to qualify clears the collecting flag and hands
 * RotationCallback a text built from the peaks. SensorHub failures go to the same callback.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import app.util3.AppUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorHub;
import com.text.codec.StringDecoder;

import java.util.Arrays;

public final class RotationTracker {

    /**
     * 角度数据结构。数组索引与轴一一对应：[0]=X [1]=Y [2]=Z
     */
    private double[] peakDegrees = new double[]{0.0, 0.0, 0.0};
    /**
     * Running signed angle per axis in degrees, summed from every event since the last reset; it
     * is never clamped or wrapped, so a full turn reads 360.
     */
    private double[] degrees = new double[]{0.0, 0.0, 0.0};

    /**
     * Timestamp of the previous event in nanoseconds; zero means no baseline yet, so the next
     * event only records its time and adds nothing.
     */
    private long lastTimestamp = 0L;
    /**
     * Nanosecond-to-second factor, computed in float before widening to double.
     */
    private double nanoToSecond = (double) (1.0F / 1000000000.0F);
    /**
     * Cleared once a threshold fires; while false, peaks stop updating and no further result is
     * reported until reset or start.
     */
    private volatile boolean collecting = true;

    @Nullable
    private GyroListener gyroListener;
    @Nullable
    private RotationCallback rotationCallback;
    private AdMatrixInfo.RotateInfo rotateInfo;

    private final SensorHub.FailureCallback failCallback = new SensorHub.FailureCallback() {
        @Override
        public void onFailed() {
            if (rotationCallback != null) {
                rotationCallback.onFailed();
            }
        }
    };

    public RotationTracker(AdMatrixInfo.RotateInfo info) {
        rotateInfo = info;
    }

    public synchronized void reset() {
        resetAngles();
        collecting = true;
    }

    private void resetAngles() {
        Arrays.fill(peakDegrees, 0.0);
        Arrays.fill(degrees, 0.0);
        lastTimestamp = 0L;
    }

    /**
     * Keeps, per axis, the signed angle with the largest magnitude seen so far; for example,
     * angles 20, -35, 10 leave a peak of -35.
     */
    private void updatePeaks() {
        if (!collecting) return;
        if (Math.abs(degrees[0]) > Math.abs(peakDegrees[0])) peakDegrees[0] = degrees[0];
        if (Math.abs(degrees[1]) > Math.abs(peakDegrees[1])) peakDegrees[1] = degrees[1];
        if (Math.abs(degrees[2]) > Math.abs(peakDegrees[2])) peakDegrees[2] = degrees[2];
    }

    /**
     * Axes are tested in X, Y, Z order and the test stops at the first that qualifies; collecting
     * is cleared before the callback so the result is sent only once per arming.
     */
    private void checkRotation() {
        if (!collecting || rotateInfo == null) return;
        if (rotationCallback != null
                && (isThresholdReached(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                || isThresholdReached(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                || isThresholdReached(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction))) {
            collecting = false;
            rotationCallback.onRotationResult(buildResultString());
        }
    }

    /**
     * Joins the three peak angles with fixed separators, then passes the builder to AppUtils for
     * the final text.
     */
    private String buildResultString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 140))
                .append(peakDegrees[0])
                .append(StringDecoder.decode(new byte[]{}, 33))
                .append(peakDegrees[1])
                .append(StringDecoder.decode(new byte[]{}, 214))
                .append(peakDegrees[2]);
        return AppUtils.buildString(new byte[]{}, 110, builder);
    }

    /**
     * A threshold of zero or less disables the axis. Direction 1 rejects positive angles and
     * direction 2 rejects negative ones; any other value accepts either sign. Example: threshold
     * 30 and angle -35 pass with direction 1 but fail with direction 2.
     */
    private boolean isThresholdReached(int idx, double threshold, int direction) {
        if (threshold <= 0.0) return false;
        if (Math.abs(degrees[idx]) < threshold) return false;
        return !(degrees[idx] > 0.0 && direction == 1)
                && !(degrees[idx] < 0.0 && direction == 2);
    }

    public final void setRotationCallback(@Nullable RotationCallback callback) {
        rotationCallback = callback;
    }

    /**
     * A null context leaves everything unchanged; the listener is created only when absent.
     */
    public final void start(Context context) {
        if (context == null) return;
        resetAngles();
        collecting = true;
        if (gyroListener == null) gyroListener = new GyroListener();
        SensorHub.getInstance().register(2, 2, gyroListener, failCallback);
    }

    /**
     * Dropping the listener reference makes the next start build a fresh one; angles and the
     * collecting flag are left as they are.
     */
    public final synchronized void stop(Context context) {
        if (context == null || gyroListener == null) return;
        SensorHub.getInstance().unregister(gyroListener);
        gyroListener = null;
    }

    public final void setRotateInfo(AdMatrixInfo.RotateInfo info) {
        rotateInfo = info;
    }

    public final void updateRotateInfo(AdMatrixInfo.RotateInfo info) {
        rotateInfo = info;
    }

    public final class GyroListener implements SensorEventListener {

        private GyroListener() {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float xRotate = event.values[0];
            float yRotate = event.values[1];
            float zRotate = event.values[2];
            // Example: events 20,000,000 ns apart give dT 0.02 s; an X rate of 1.5 rad/s adds 0.03
            // rad, about 1.72 degrees.
            if (lastTimestamp != 0L) {
                double dT = (event.timestamp - lastTimestamp) * nanoToSecond;
                degrees[0] += Math.toDegrees(xRotate * dT);
                degrees[1] += Math.toDegrees(yRotate * dT);
                degrees[2] += Math.toDegrees(zRotate * dT);
                updatePeaks();
                checkRotation();
            }
            // Stored even on the first event so it becomes the baseline for the next interval.
            lastTimestamp = event.timestamp;
        }
    }
}
