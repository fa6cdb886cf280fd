/*
 * Collects crash context in one shared instance and writes it, together with the thread and
 * throwable, through the reporter in LogAdapter.delegate, then triggers an upload. Each setter and
 * reportCrash first re-reads that delegate and does nothing while it is null, so values set before
 * it exists are dropped. The setters return the same instance, so calls chain before reportCrash.
 */
package com.bytedance.sdk.openadsdk.core.logging2;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.AnimationConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.strings.codec.alt.TextDecoder;

/**
 * 崩溃日志上报类，负责捕获并上报App崩溃信息
 * 单例模式，提供链式调用配置，最终通过reportCrash上报
 */
public class CrashLogger {
    /**
     * Created once at class load; getInstance always returns this object, so errorLevel,
     * errorCount and deviceInfo are shared by every caller.
     */
    private static CrashLogger INSTANCE = new CrashLogger();

    // 错误级别
    private int errorLevel;
    // 日志上报器（从LogAdapter获取）
    private volatile AnimationConfig reporter;
    // 设备信息模型
    private AdModel deviceInfo;
    // 错误计数器
    private int errorCount;

    /**
     * 将设备信息转为字符串
     */
    private String getDeviceInfoJson() {
        if (deviceInfo != null) {
            // The model's JSON goes through DataCodec.encode; with no device info set, an empty
            // string is logged in its place.
            return com.bytedance.sdk.component.utils.DataCodec.encode(deviceInfo.toJson()).toString();
        }
        return "";
    }

    /**
     * 初始化日志上报器（从LogAdapter获取）
     */
    private boolean initReporter() {
        // Read again on every call, so a delegate installed or cleared later is seen by the next
        // setter or report.
        this.reporter = LogAdapter.delegate;
        return reporter != null;
    }

    /**
     * 获取单例实例
     */
    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    /**
     * 设置设备信息，支持链式调用
     */
    public CrashLogger setDeviceInfo(AdModel model) {
        if (initReporter()) {
            deviceInfo = model;
        }
        return this;
    }

    /**
     * 设置错误计数，支持链式调用
     */
    public CrashLogger setErrorCount(int count) {
        if (initReporter()) {
            errorCount = count;
        }
        return this;
    }

    /**
     * 设置错误级别，支持链式调用
     */
    public CrashLogger setErrorLevel(int level) {
        if (initReporter()) {
            errorLevel = level;
        }
        return this;
    }

    /**
     * 上报崩溃日志
     * @param t 崩溃线程
     * @param throwable 崩溃异常
     */
    public void reportCrash(Thread t, Throwable throwable) {
        if (initReporter()) {
            String threadInfo = "";
            if (t != null) {
                threadInfo = t.getName() + StringDecoder.decode(new byte[]{}, 188) + t.getId();
            }

            // 按顺序记录各项崩溃信息
            reporter.log(threadInfo, StringDecoder.decode(new byte[]{}, 136));
            reporter.log(threadInfo, new StringBuilder(StringDecoder.decode(new byte[]{}, 78)).append(errorCount).toString());
            reporter.log(threadInfo, new StringBuilder(TextDecoder.decode(new byte[]{}, 89)).append(errorLevel).toString());
            reporter.log(threadInfo, getDeviceInfoJson());
            reporter.log(threadInfo, throwable);
            reporter.log(threadInfo, StringDecoder.decode(new byte[]{}, 133));

            // 发送日志并上报
            LogAdapter.delegate.getReporter().report();
        }
    }

}
