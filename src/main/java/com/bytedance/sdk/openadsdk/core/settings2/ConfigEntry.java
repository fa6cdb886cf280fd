/*
 * Holds one slot's settings as public mutable fields. Chained setters each return this, so an
 * entry can be filled in one expression starting from create(). The last field group has no
 * setters, so getCode and nativeMode return 0 and its other fields keep Java defaults (0, false,
 * null) unless the public fields are assigned directly.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

/**
 * One ad slot's settings: built from the slot's JSON by AdSettings.parseRequestConfig, cached per slot id
 * and read by AdSettings' per-slot getters.
 */
public class ConfigEntry {
    /**
     * Slot id for the entry; it is null until setSlotId runs, and a null argument is stored as is.
     */
    public String slotId;
    public int cacheLevel;
    public int limitFlag;
    public int maxCount;
    public int timeout;
    /**
     * The only long field; setDelayMillis takes a long, so large values are not narrowed.
     */
    public long delayMillis;

    // Values the parser sets that no getter reads yet.
    public int mode;
    public int count;
    public int depth;
    public int points;
    public int size;
    public int base;
    public int gap;
    public int step;
    public int width;
    public int window;
    public int scale;
    public int delay;
    public int offset;
    public int span;
    /**
     * The boolean flags default to false until their setters run.
     */
    public boolean extraFlag;
    public boolean flagSetting;
    public boolean flagOption;

    // Values getters read that the parser does not set.
    public Object payload;
    public Object extraConfig;
    public int code;
    public int disableFlag;
    public int indexValue;
    public int fieldValue;
    public int featureFlag;
    public int retryCount;
    public int nativeMode;
    public int minInterval;
    public int splashMode;
    public int style;
    public int maxRetry;
    public int videoAutoplay;
    public int autoDownloadMode;
    public int allowFlag;
    public boolean templateEnabled;
    public boolean blocked;
    public boolean beta;

    /**
     * Just calls the constructor, so every field keeps its default until setters run.
     */
    public static ConfigEntry create() {
        return new ConfigEntry();
    }

    /**
     * No setter here writes code, so this returns 0 unless the field is assigned directly.
     */
    public int getCode() {
        return code;
    }

    public int nativeMode() {
        return nativeMode;
    }

    /**
     * Each setter assigns one field and returns this, so calls chain. A later call to the same
     * setter overwrites the earlier value.
     */
    public ConfigEntry setSlotId(String slotId) { this.slotId = slotId; return this; }
    public ConfigEntry setCacheLevel(int cacheLevel) { this.cacheLevel = cacheLevel; return this; }
    public ConfigEntry setLimitFlag(int limitFlag) { this.limitFlag = limitFlag; return this; }
    public ConfigEntry setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }
    public ConfigEntry setTimeout(int timeout) { this.timeout = timeout; return this; }
    public ConfigEntry setDelayMillis(long delayMillis) { this.delayMillis = delayMillis; return this; }
    public ConfigEntry setMode(int mode) { this.mode = mode; return this; }
    public ConfigEntry setCount(int count) { this.count = count; return this; }
    public ConfigEntry setDepth(int depth) { this.depth = depth; return this; }
    public ConfigEntry setPoints(int points) { this.points = points; return this; }
    public ConfigEntry setSize(int size) { this.size = size; return this; }
    public ConfigEntry setBase(int base) { this.base = base; return this; }
    public ConfigEntry setGap(int gap) { this.gap = gap; return this; }
    public ConfigEntry setStep(int step) { this.step = step; return this; }
    public ConfigEntry setWidth(int width) { this.width = width; return this; }
    public ConfigEntry setWindow(int window) { this.window = window; return this; }
    public ConfigEntry setScale(int scale) { this.scale = scale; return this; }
    public ConfigEntry setDelay(int delay) { this.delay = delay; return this; }
    public ConfigEntry setOffset(int offset) { this.offset = offset; return this; }
    public ConfigEntry setSpan(int span) { this.span = span; return this; }
    public ConfigEntry setExtraFlag(boolean extraFlag) { this.extraFlag = extraFlag; return this; }
    public ConfigEntry setFlagSetting(boolean flagSetting) { this.flagSetting = flagSetting; return this; }
    public ConfigEntry setFlagOption(boolean flagOption) { this.flagOption = flagOption; return this; }
}
