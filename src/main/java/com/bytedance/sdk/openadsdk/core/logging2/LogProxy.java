/*
 * Forwards logging, configuration and lifecycle calls to one Logger fetched lazily from
 * ServiceProvider. Each method gets it through getLogger and, when it is null, skips the call:
 * most do so silently, sendEvent returns false and reportConfig skips LogInitializer.init.
 * LogInitializer uses this class both to set the logger up and to write entries, and reportConfig
 * routes back into LogInitializer.init.
 */
package com.bytedance.sdk.openadsdk.core.logging2;

import app.logging.Logger;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.ServiceProvider;

import org.json.JSONObject;

/**
 * 日志代理类，封装Logger的核心方法，提供统一调用入口
 * 所有方法都会先获取日志器，为空则直接返回（避免空指针）
 */
public class LogProxy {
    /**
     * Cached after the first non-null lookup; the field is not volatile and getLogger is not
     * synchronized, so concurrent first calls may each query ServiceProvider.
     */
    private static Logger logger;

    /**
     * 记录Info级别日志
     */
    public static void logInfo(String tag, String message) {
        Logger l = getLogger();
        if (l != null) {
            l.info(tag, message);
        }
    }

    /**
     * 获取日志器（单例懒加载，避免重复获取）
     */
    private static Logger getLogger() {
        // A null result is not stored, so each call asks ServiceProvider again until it returns a
        // Logger.
        if (logger == null) {
           logger = ServiceProvider.getInstance().getLogger();
        }
        return logger;
    }

    /**
     * 记录Warn级别日志
     */
    public static void logWarn(String tag, String message) {
        Logger l = getLogger();
        if (l != null) {
            l.warn(tag, message);
        }
    }

    /**
     * 刷新日志缓存
     */
    public static void flush() {
        Logger l = getLogger();
        if (l != null) {
            l.flush();
        }
    }

    /**
     * 记录带异常的Warn日志
     */
    public static void logWarn(String tag, String message, Throwable tr) {
        Logger l = getLogger();
        if (l != null) {
            l.warn(tag, message, tr);
        }
    }

    /**
     * 释放日志资源
     */
    public static void release() {
        Logger l = getLogger();
        if (l != null) {
            // Only release is forwarded; the cached reference is kept, so later calls still reach
            // the same Logger.
            l.release();
        }
    }

    /**
     * 记录Debug级别日志
     */
    public static void logDebug(String tag, String message) {
        Logger l = getLogger();
        if (l != null) {
            l.debug(tag, message);
        }
    }

    /**
     * 轮转日志文件
     */
    public static void rotate() {
        Logger l = getLogger();
        if (l != null) {
            // Reached from LogInitializer.flush on a pool thread, whereas LogProxy.flush calls the
            // logger's own flush method.
            l.rotate();
        }
    }

    /**
     * 设置日志级别
     */
    public static void setLevel(int level) {
        Logger l = getLogger();
        if (l != null) {
            l.setLevel(level);
        }
    }

    /**
     * 记录Error级别日志
     */
    public static void logError(String tag, String message) {
        Logger l = getLogger();
        if (l != null) {
            l.error(tag, message);
        }
    }

    /**
     * 记录带异常的Error日志
     */
    public static void logError(String tag, String message, Throwable tr) {
        Logger l = getLogger();
        if (l != null) {
            l.error(tag, message, tr);
        }
    }

    /**
     * 记录异常的Error日志
     */
    public static void logError(String tag, Throwable tr) {
        Logger l = getLogger();
        if (l != null) {
            l.error(tag, tr);
        }
    }

    /**
     * 发送日志事件
     * @return 日志器非空时返回true，否则false
     */
    public static boolean sendEvent(Context context, JSONObject json) {
        // The result shows only that a Logger existed; LogInitializer takes true as successful
        // setup without any further check.
        Logger l = getLogger();
        if (l == null) {
            return false;
        }
        l.sendEvent(context, json);
        return true;
    }

    /**
     * 日志器可用时，按策略配置初始化或更新日志系统
     */
    public static void reportConfig(StrategyConfig strategyConfig) {
        // A strategy that arrives before ServiceProvider supplies a Logger is ignored, not queued.
        Logger l = getLogger();
        if (l == null) {
            return;
        }
        LogInitializer.init(strategyConfig);
    }

    /**
     * 设置日志标签
     */
    public static void setTag(Context context, String key, String value) {
        Logger l = getLogger();
        if (l != null) {
            l.setTag(context, key, value);
        }
    }

    /**
     * 记录日志消息
     */
    public static void logMessage(String message) {
        Logger l = getLogger();
        if (l != null) {
            l.logMessage(message);
        }
    }
}
