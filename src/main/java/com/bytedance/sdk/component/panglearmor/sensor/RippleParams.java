/*
 * Holds one process-wide set of six tuning values with built-in defaults, created lazily through a
 * double-checked singleton and replaced from a JSON config by update. The getters read plain
 * fields without a lock, while update is synchronized on the instance, so a reader on another
 * thread may see a mix of old and new values during an update.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import app.codec.StringDecoder;

import com.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public class RippleParams {
    private static RippleParams instance;
    private boolean enabled = false;
    /**
     * Three minutes, 3 * 60 * 1000 = 180000 ms.
     */
    private long sampleIntervalMs = 3 * 60 * 1000L;
    /**
     * Twelve hours, 12 * 60 * 60 * 1000 = 43200000 ms.
     */
    private long windowMs = 12 * 60 * 60 * 1000L;
    private long minCount = 3L;
    private long maxCount = 30L;
    private long minSamples = 15L;

    private RippleParams() {
    }

    public static RippleParams getInstance() {
        if (instance == null) {
            synchronized (RippleParams.class) {
                if (instance == null) {
                    instance = new RippleParams();
                }
            }
        }
        return instance;
    }

    public long getMinCount() {
        return this.minCount;
    }

    public long getWindowMs() {
        return this.windowMs;
    }

    public long getSampleIntervalMs() {
        return this.sampleIntervalMs;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public long getMinSamples() {
        return this.minSamples;
    }

    public long getMaxCount() {
        return this.maxCount;
    }

    synchronized public void update(JSONObject config) {
        // A null or empty config keeps every current value. Otherwise all six fields are
        // rewritten, and a key missing from this config resets its field to the default instead of
        // keeping the earlier value.
        if (config == null || config.toString().isEmpty()) return;
        this.enabled = config.optBoolean(StringDecoder.decode(new byte[]{}, 220), false);
        this.sampleIntervalMs = config.optLong(StringDecoder.decode(new byte[]{}, 193), 3 * 60 * 1000L);
        this.windowMs = config.optLong(StringDecoder.decode(new byte[]{}, 125), 12 * 60 * 60 * 1000L);
        this.minCount = config.optLong(TextDecoder.decode(new byte[]{}, 150), 3L);
        this.maxCount = config.optLong(TextDecoder.decode(new byte[]{}, 247), 30L);
        this.minSamples = config.optLong(StringDecoder.decode(new byte[]{}, 8), 15L);
    }
}
