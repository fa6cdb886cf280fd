/*
 * Holds the logging strategy that LogInitializer reads: a priority, a limit, a maximum size and an
 * enable switch. parse turns a string into a JSONObject and defers to fromJson. toString writes
 * the same four values back as JSON text. Instances are plain mutable holders, and none of the
 * values is checked.
 */
package com.bytedance.sdk.openadsdk.core.logging2;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.codec.alt.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 策略配置类，用于解析和存储日志策略配置
 * 包含日志优先级、限制阈值、最大存储大小和启用开关
 */
public class StrategyConfig {
    /**
     * 日志优先级
     */
    private int priority;

    /**
     * 日志限制阈值
     */
    private int limit;

    /**
     * 最大存储大小（单位MB）
     */
    private int maxSize;
    /**
     * Defaults to false, and fromJson reads it with optBoolean, so a missing key gives a disabled
     * strategy. LogInitializer neither sets up nor keeps running a logger under a disabled
     * strategy.
     */
    private boolean enabled;

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        // A JSONException is logged and whatever was filled is still returned as text, so this
        // method does not throw.
        JSONObject json = new JSONObject();
        try {
            json.put(TextDecoder.decode(new byte[]{}, 176), getPriority());
            json.put(StringDecoder.decode(new byte[]{}, 254), getLimit());
            json.put(TextDecoder.decode(new byte[]{}, 168), getMaxSize());
            json.put(StringDecoder.decode(new byte[]{}, 77), isEnabled());
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        return json.toString();
    }

    public int getLimit() {
        return limit;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 设置日志优先级
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * 从JSON字符串中解析策略配置
     *
     * @param body JSON字符串
     * @return 解析后的StrategyConfig对象，解析失败返回null
     */
    public static StrategyConfig parse(String body) {
        // Null or empty input returns null without logging; malformed JSON is logged as a warning
        // and also yields null, because p is never assigned.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        StrategyConfig p = null;
        try {
            p = fromJson(new JSONObject(body));
        } catch (JSONException e) {
            LogUtils2.warn(TextDecoder.decode(new byte[]{}, 67),
                    TextDecoder.decode(new byte[]{}, 6) + e);
        }
        return p;
    }

    /**
     * 从配置数据的JSON对象中提取策略参数
     *
     * @param data 配置数据的JSON对象
     * @return StrategyConfig对象，data为null时返回null
     */
    public static StrategyConfig fromJson(JSONObject data) {
        if (data == null) {
            return null;
        }

        // optInt gives 0 for a missing or non-numeric key, so an object with none of the keys
        // yields priority, limit and maxSize of 0 and enabled false, never null.
        StrategyConfig config = new StrategyConfig();
        config.setPriority(data.optInt(StringDecoder.decode(new byte[]{}, 113)));
        config.setLimit(data.optInt(TextDecoder.decode(new byte[]{}, 179)));
        config.setMaxSize(data.optInt(TextDecoder.decode(new byte[]{}, 46)));
        config.setEnabled(data.optBoolean(StringDecoder.decode(new byte[]{}, 188)));

        return config;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
