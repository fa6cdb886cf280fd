/*
 * Turns raw accelerometer and magnetometer readings into orientation angles in degrees. It also
 * reduces stored orientation records into fixed-width angle histograms and per-hour counts for
 * SensorCollector's report. All methods are static and keep no state.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import app.codec.StringDecoder;

import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.strings.codec.text.TextDecoder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorMath {
    /**
     * Pairs readings by index up to the shorter of the accelerometer and magnetometer lists, and
     * stops at the first null. Each pair goes through getRotationMatrix and then getOrientation.
     */
    public static float[] computeAverageOrientation(List<Float> accelX, List<Float> accelY, List<Float> accelZ, List<Float> magX, List<Float> magY, List<Float> magZ) {
        float totalAzimuth = 0;
        float totalPitch = 0;
        float totalRoll = 0;
        int sampleCount = Math.min(accelX.size(), magX.size());
        for (int i = 0; i < sampleCount; i++) {
            Float ax = accelX.get(i);
            Float ay = accelY.get(i);
            Float az = accelZ.get(i);
            Float mx = magX.get(i);
            Float my = magY.get(i);
            Float mz = magZ.get(i);
            if (ax == null || ay == null || az == null || mx == null || my == null || mz == null) {
                break;
            }
            float[] gravity = new float[]{ax, ay, az};
            float[] magnetic = new float[]{mx, my, mz};
            float[] rotationMatrix = new float[9];
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, magnetic);
            float[] orientationAngles = new float[3];
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            // Radians are converted to degrees and shifted into 0..360 by adding 360 and taking
            // the remainder, so -90 becomes 270 and 45 stays 45.
            float azimuth = ((float) Math.toDegrees(orientationAngles[0]) + 360f) % 360f;
            float pitch = ((float) Math.toDegrees(orientationAngles[1]) + 360f) % 360f;
            float roll = ((float) Math.toDegrees(orientationAngles[2]) + 360f) % 360f;
            totalAzimuth += azimuth;
            totalPitch += pitch;
            totalRoll += roll;
        }
        // Empty input returns zeros instead of dividing by zero.
        if (sampleCount == 0) {
            return new float[]{0.0f, 0.0f, 0.0f};
        }
        return new float[]{totalAzimuth / sampleCount, totalPitch / sampleCount, totalRoll / sampleCount};
    }

    @NonNull
    public static int[][] buildHourlyHistograms(List<JSONObject> records, long azimuthBinSize, long angleBinSize) throws JSONException {
        int recordCount = records.size();
        double[] azimuths = new double[recordCount];
        double[] pitches = new double[recordCount];
        double[] rolls = new double[recordCount];
        for (int i = 0; i < recordCount; i++) {
            JSONArray orientationArr = records.get(i).optJSONArray(StringDecoder.decode(new byte[]{}, 232));
            if (orientationArr != null && orientationArr.length() == 3) {
                azimuths[i] = orientationArr.getDouble(0);
                pitches[i] = orientationArr.getDouble(1);
                rolls[i] = orientationArr.getDouble(2);
            }
        }
        int[] azimuthHist = histogram(azimuths, azimuthBinSize);
        int[] pitchHist = histogram(pitches, angleBinSize);
        int[] rollHist = histogram(rolls, angleBinSize);
        return new int[][]{azimuthHist, pitchHist, rollHist};
    }

    @NonNull
    public static int[] histogram(double[] values, long binSize) {
        // splits the 0..360 degree range into bins of binSize degrees
        if (binSize <= 0 || binSize > 360) {
            return new int[0];
        }
        // The bin count is 360 / binSize truncated: 30 gives 12, 15 gives 24 and 7 gives 51. A
        // value goes to bin value / binSize truncated, so 95 with width 30 lands in bin 3.
        int binCount = (int) (360 / binSize);
        int[] hist = new int[binCount];
        for (double value : values) {
            hist[(int) (value / binSize)]++;
        }
        return hist;
    }

    @NonNull
    public static int[] countByHour(LinkedList<JSONObject> records, int hourWindow) {
        int[] result = new int[hourWindow];
        if (records.size() <= 0) {
            return result;
        }
        int lastSampleHour = (int) (records.getLast().optLong(TextDecoder.decode(new byte[]{14}, 197), 0L) / 1000 / 60 / 60);
        for (JSONObject record : records) {
            int sampleHour = (int) (record.optLong(StringDecoder.decode(new byte[]{}, 105), 0L) / 1000 / 60 / 60);
            int hourDiff = lastSampleHour - sampleHour;
            if (hourDiff >= 0 && hourDiff < hourWindow) {
                result[hourDiff]++;
            }
        }
        return result;
    }
}
