/*
 * Registers one listener on the accelerometer and the magnetometer and keeps the first reading
 * from each. Once both readings exist, it stops listening and builds a JSON report on a pool
 * thread, which is handed to the callback. startListening must be called first: it sets running
 * and errorFlags, and running stays true until the report finishes or the session gives up. The
 * six sample lists are shared between the sensor callbacks and the worker thread, and the
 * collecting flag lets maybeUpload schedule only one report per session. The report combines the
 * average orientation, records from UsageStore and counters from NetworkTracker, using limits from
 * RippleParams.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import app.codec.StringDecoder;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bytedance.sdk.component.panglearmor.AppContextHolder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector implements SensorEventListener {
    private static volatile SensorCollector instance;
    /**
     * Receives the finished report, or null if building it threw; it is invoked on the pool
     * thread.
     */
    private volatile Callback2 callback;
    /**
     * Set when a report is scheduled and cleared only by a successful startListening, so later
     * maybeUpload calls in the same session never schedule a second report.
     */
    private volatile boolean collecting = false;
    private final int stateIdle = 0;
    private final int stateAccelOk = 1;
    private final int stateMagOk = 2;
    private final int stateNoAccel = 16;
    private final int stateNoMag = 32;
    /**
     * While listening, each list gets a value only when it is empty, so each list normally holds
     * one reading. The three lists of a sensor are filled together and keep equal length.
     */
    private final List<Float> accelXValues = new ArrayList(1);
    private final List<Float> accelYValues = new ArrayList(1);
    private final List<Float> accelZValues = new ArrayList(1);
    private final List<Float> magXValues = new ArrayList(1);
    private final List<Float> magYValues = new ArrayList(1);
    private final List<Float> magZValues = new ArrayList(1);
    private Sensor accelSensor = null;
    private Sensor magSensor = null;
    /**
     * Wall-clock milliseconds of the last reportSamples call, or 0 before any report.
     */
    private long lastReportTime = 0L;
    private volatile boolean running = false;
    /**
     * Counts sensor events since the last unregisterListeners, which swaps in a new counter rather
     * than resetting this one.
     */
    private volatile AtomicInteger changeCount = new AtomicInteger(0);
    /**
     * Bits describing what the last startListening call saw go wrong; the call resets it to 0
     * first.
     */
    private volatile int errorFlags = 0;

    private SensorCollector() {
        // Both sensors are looked up once. Either may stay null if the device has none or the
        // lookup throws, and startListening then refuses to register.
        SensorManager sensorManager = (SensorManager) AppContextHolder.getContext().getApplicationContext().getSystemService(TextDecoder.decode(new byte[]{}, 127));
        if (sensorManager != null) {
            try {
                this.accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                this.magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every event is counted, including ones that store nothing, so maybeUpload can end a
        // session that keeps receiving events without pairing.
        this.changeCount.incrementAndGet();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Only the first accelerometer reading is stored; each later one triggers
                // maybeUpload instead.
                if (this.accelXValues.size() <= 0) {
                    this.accelXValues.add(Float.valueOf(event.values[0]));
                    this.accelYValues.add(Float.valueOf(event.values[1]));
                    this.accelZValues.add(Float.valueOf(event.values[2]));
                    return;
                }
                maybeUpload();
                return;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if (this.magXValues.size() <= 0) {
                    this.magXValues.add(Float.valueOf(event.values[0]));
                    this.magYValues.add(Float.valueOf(event.values[1]));
                    this.magZValues.add(Float.valueOf(event.values[2]));
                    return;
                }
                maybeUpload();
                return;
            default:
                return;
        }
    }

    private void unregisterListeners() {
        this.changeCount = new AtomicInteger(0);
        SensorManager sensorManager = (SensorManager) AppContextHolder.getContext().getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, 68));
        if (sensorManager != null) {
            if (this.accelSensor != null) {
                sensorManager.unregisterListener(this, this.accelSensor);
            }
            if (this.magSensor != null) {
                sensorManager.unregisterListener(this, this.magSensor);
            }
        }
    }

    private void clearLists() {
        this.accelXValues.clear();
        this.accelYValues.clear();
        this.accelZValues.clear();
        this.magXValues.clear();
        this.magYValues.clear();
        this.magZValues.clear();
    }

    /**
     * Two outcomes. If a report is already scheduled or either sensor has no reading yet, it only
     * tears the session down once changeCount exceeds 3. Otherwise it marks collecting, stops the
     * listeners and runs the report on ThreadPool. Example: four accelerometer events arrive
     * before any magnetometer event. Event 1 is stored, and events 2 and 3 call here with counts 2
     * and 3. At event 4 the count is 4 > 3, so the listeners are removed, the lists are cleared
     * and running becomes false.
     */
    synchronized private void maybeUpload() {
        if (this.collecting || this.accelXValues.size() <= 0 || this.magXValues.size() <= 0) {
            if (this.changeCount.get() > 3) {
                unregisterListeners();
                clearLists();
                this.running = false;
                return;
            }
            return;
        }
        this.collecting = true;
        // Stops further events from changing the lists while the worker reads them; this also
        // resets changeCount.
        unregisterListeners();
        ThreadPool.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 139)) {
            @Override
            public void run() {
                JSONObject result = null;
                try {
                    // With one reading per sensor, the average is that single reading's
                    // orientation.
                    float[] avgOrientation = SensorMath.computeAverageOrientation(accelXValues, accelYValues, accelZValues, magXValues, magYValues, magZValues);
                    // Runs before the getRecordsSince calls below, so the store has already
                    // received this sample when the records are read.
                    reportSamples(avgOrientation);
                    long now = System.currentTimeMillis();
                    result = new JSONObject();
                    // The maxCount setting becomes the azimuth bin width, and minSamples becomes
                    // the pitch and roll bin width, in buildHourlyHistograms. With the defaults 30
                    // and 15, that gives 12 and 24 bins.
                    long minSpacingMs = RippleParams.getInstance().getMaxCount();
                    long windowSamples = RippleParams.getInstance().getMinSamples();
                    long windowMs = RippleParams.getInstance().getWindowMs();
                    // Whole hours by integer division, clamped to at least 1. The default 43200000
                    // ms gives 12, and any window under 3600000 ms gives 0, which becomes 1.
                    int hourWindow = (int) (windowMs / 1000 / 60 / 60);
                    if (hourWindow <= 0) {
                        hourWindow = 1;
                    }
                    result.put(StringDecoder.decode(new byte[]{}, 194), minSpacingMs);
                    result.put(StringDecoder.decode(new byte[]{}, 226), windowSamples);
                    LinkedList<JSONObject> records = UsageStore.getInstance().getRecordsSince(0L);
                    int[] satelliteHourlyCounts = SensorMath.countByHour(records, hourWindow);
                    result.put(StringDecoder.decode(new byte[]{}, 31), Arrays.toString(satelliteHourlyCounts));
                    NetworkTracker networkTracker = NetworkTracker.getInstance();
                    networkTracker.setHours(hourWindow);
                    int[] hourlyUsage = networkTracker.getHourlyUsage();
                    result.put(StringDecoder.decode(new byte[]{}, 209), Arrays.toString(hourlyUsage));
                    int[] dailyUsage = NetworkTracker.getInstance().getDailyUsage();
                    result.put(TextDecoder.decode(new byte[]{}, 171), Arrays.toString(dailyUsage));
                    result.put(StringDecoder.decode(new byte[]{}, 190), NetworkTracker.getInstance().refreshNetworkType());
                    int simState = NetworkTracker.getInstance().getSimState();
                    result.put(TextDecoder.decode(new byte[]{}, 16), simState);
                    int[][] hourlyHistograms = SensorMath.buildHourlyHistograms(records, minSpacingMs, windowSamples);
                    result.put(TextDecoder.decode(new byte[]{}, 184), Arrays.toString(hourlyHistograms[0]));
                    result.put(TextDecoder.decode(new byte[]{}, 243), Arrays.toString(hourlyHistograms[1]));
                    result.put(StringDecoder.decode(new byte[]{}, 43), Arrays.toString(hourlyHistograms[2]));
                    // The same three histograms are built again from records fetched with 10800000
                    // ms (three hours) and, below, 21600000 ms (six hours) as the argument.
                    LinkedList<JSONObject> records1h = UsageStore.getInstance().getRecordsSince(10800000L);
                    int[][] hourlyHistograms2 = SensorMath.buildHourlyHistograms(records1h, minSpacingMs, windowSamples);
                    result.put(StringDecoder.decode(new byte[]{}, 167), Arrays.toString(hourlyHistograms2[0]));
                    result.put(StringDecoder.decode(new byte[]{}, 149), Arrays.toString(hourlyHistograms2[1]));
                    result.put(StringDecoder.decode(new byte[]{}, 148), Arrays.toString(hourlyHistograms2[2]));
                    LinkedList<JSONObject> records6h = UsageStore.getInstance().getRecordsSince(21600000L);
                    int[][] hourlyHistograms3 = SensorMath.buildHourlyHistograms(records6h, minSpacingMs, windowSamples);
                    result.put(StringDecoder.decode(new byte[]{}, 120), Arrays.toString(hourlyHistograms3[0]));
                    result.put(StringDecoder.decode(new byte[]{}, 90), Arrays.toString(hourlyHistograms3[1]));
                    result.put(TextDecoder.decode(new byte[]{}, 133), Arrays.toString(hourlyHistograms3[2]));
                    result.put(StringDecoder.decode(new byte[]{}, 201), Arrays.toString(avgOrientation));
                    result.put(StringDecoder.decode(new byte[]{}, 130), now);
                } catch (Exception e) {
                    result = null;
                }
                if (callback != null) {
                    callback.onResult(result);
                }
                // startListening refuses while running is true, so a new session can start only
                // after the callback has returned and the lists are cleared.
                clearLists();
                running = false;
            }
        });
    }

    public boolean isRunning() {
        return this.running;
    }

    public long getLastReportTime() {
        return this.lastReportTime;
    }

    /**
     * Returns true only when both listeners were registered. If a session is already running, it
     * returns false with errorFlags left at 0.
     */
    synchronized public boolean startListening() {
        this.errorFlags = stateIdle;
        if (this.running) return false;
        // error bits: 2 = no accelerometer, 16 = no magnetometer, 1 = no sensor service, 32 = registration failed
        int noAccelFlag = this.stateMagOk;
        // If either sensor is missing, bit 2 marks a missing accelerometer and bit 16 a missing
        // magnetometer (18 when both are missing), and false is returned.
        int noMagFlag = this.stateNoAccel;
        if (this.accelSensor == null || this.magSensor == null) {
            this.errorFlags |= this.accelSensor != null ? stateIdle : noAccelFlag;
            this.errorFlags |= magSensor != null ? stateIdle : noMagFlag;
            return this.running;
        }
        this.running = false;
        SensorManager sensorManager = (SensorManager) AppContextHolder.getContext().getApplicationContext().getSystemService(TextDecoder.decode(new byte[]{}, 200));
        if (sensorManager == null) {
            // No sensor service leaves exactly bit 1 set.
            this.errorFlags = stateIdle | this.stateAccelOk;
            return this.running;
        }
        try {
            boolean acceleResult = sensorManager.registerListener(this, this.accelSensor, SensorManager.SENSOR_DELAY_UI);
            boolean magResult = sensorManager.registerListener(this, this.magSensor, SensorManager.SENSOR_DELAY_UI);
            // If either registration fails, bit 32 is set and any listener that did register is
            // removed, so a session is never left half registered.
            if (!acceleResult || !magResult) {
                this.errorFlags |= this.stateNoMag;
                unregisterListeners();
                clearLists();
            } else {
                this.running = true;
                this.collecting = false;
            }
            return this.running;
        } catch (Exception e) {
            // A throwing registration also sets bit 32, and running stays false.
            this.errorFlags |= this.stateNoMag;
            return this.running;
        }
    }

    static public SensorCollector getInstance() {
        if (instance == null) {
            synchronized (SensorCollector.class) {
                if (instance == null) {
                    instance = new SensorCollector();
                }
            }
        }
        return instance;
    }

    public void setCallback(Callback2 callback2) {
        this.callback = callback2;
    }

    /**
     * Saves the timestamp and the average orientation as a record through UsageStore, then the
     * current network type. A JSONException is rethrown unchecked, so the worker's catch turns it
     * into a null report.
     */
    private void reportSamples(float[] avgPosture) {
        this.lastReportTime = System.currentTimeMillis();
        try {
            JSONObject record = new JSONObject();
            record.put(StringDecoder.decode(new byte[]{}, 10), getLastReportTime());
            record.put(StringDecoder.decode(new byte[]{}, 243), new JSONArray(avgPosture));
            UsageStore.getInstance().addRecord(record, TextDecoder.decode(new byte[]{}, 142));
            int activeNetworkTypeName = LogUtils.getNetworkType(AppContextHolder.getContext());
            UsageStore.getInstance().recordNetworkType(activeNetworkTypeName);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Receives the report built by maybeUpload; data is null when building it failed.
     */
    public interface Callback2 {
        void onResult(JSONObject data);
    }
}
