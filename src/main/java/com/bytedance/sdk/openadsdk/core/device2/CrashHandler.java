/*
 * Counts crashes whose stack trace mentions the SDK's package in a small properties file, and on
 * the third such crash in a short streak clears the SDK's caches and settings. uncaughtException
 * reports every throwable to CrashLogger, then passes only SDK crashes to handleCrashRecord.
 * handleCrashRecord reads and rewrites the count and the streak's start time, and calls
 * initModules when the limit is reached. prepareLogDir chooses the record's directory, once from
 * the constructor and again on demand if that first attempt found none.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.cache.WebResourceCache;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigManager;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.SplashAdController;
import com.bytedance.sdk.openadsdk.core.logging2.CrashLogger;
import com.bytedance.sdk.openadsdk.core.settings2.ReportManager;
import com.bytedance.sdk.openadsdk.core.ugeno.cache.ResourceCache;
import com.bytedance.sdk.openadsdk.process.ProcessUtils;
import com.strings.codec.core.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;
import java.util.function.Function;

/**
 * 开发逻辑简要描述：
 * 1. 监听系统的异常
 * 2. 如果是SDK相关的异常，记录
 * 3. 检查重试次数，如果小于N次则继续，否则进行重置动作
 */
public class CrashHandler {
    /**
     * Directory of the crash record file. It stays null when no context is available or directory
     * setup throws, and handleCrashRecord then tries again.
     */
    private String logDirPath;

    private CrashHandler() {
        prepareLogDir();
    }

    /**
     * Clears SDK state after repeated crashes. Each step has its own try, so a failure in one
     * still lets the later ones run.
     */
    private void initModules() {
        try {
            SplashAdController.create().release();
        } catch (Throwable t) {
            // ignore
        }
        try {
            RewardCacheManager.getInstance().clearCacheFiles();
        } catch (Throwable t) {
        }
        try {
            ReportManager.clearCaches();
        } catch (Throwable t) {
        }
        try {
            WebResourceCache.clearCacheDir();
            ResourceCache.getInstance().deleteCacheFiles();
        } catch (Throwable t) {
        }
        try {
            // When a bridge handler is set, sends it a request of type 7 with a Void result; a
            // null handler skips this step.
            Function<SparseArray<Object>, Object> adFunction = AdSdkManager.getInstance().getBridgeHandler();
            if (adFunction != null) {
                adFunction.apply(
                        RequestBuilder.create()
                                .setType(7)
                                .setResultType(Void.class).build()
                );
            }
        } catch (Throwable t) {
        }
        try {
            ConfigManager.getInstance().reset();
            SettingsStore.getInstance().clearAll();
            AdConfig.getInstance().clearAll();
        } catch (Throwable t) {
        }
    }

    private void prepareLogDir() {
        // Without a context no directory is chosen, and logDirPath stays null.
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        try {
            String processName = ProcessUtils.getCurrentProcessName();
            // Only a process whose name matches the decoded name gets the plugin directory. Every
            // other process, or a null plugin directory, falls through to the app data
            // subdirectory below.
            if (TextDecoder.decode(new byte[]{}, 240).equals(processName)) {
                File pluginDataDir =
                        PluginDirs.getPluginDir(context, StringDecoder.decode(new byte[]{}, 77));
                if (pluginDataDir != null) {
                    pluginDataDir.mkdirs();
                    logDirPath = pluginDataDir.getPath();
                }
            }
            // 如果插件目录获取失败，使用APP的Internal存储目录
            if (TextUtils.isEmpty(logDirPath)) {
                File internalDir = PluginDirs.getDataDir(context);
                File appDataDir = new File(internalDir, StringDecoder.decode(new byte[]{}, 152));
                appDataDir.mkdirs();
                logDirPath = appDataDir.getPath();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Builds a new handler on every call, and each one chooses its log directory again; instances
     * share nothing but the record file on disk.
     */
    public static CrashHandler getInstance() {
        return new CrashHandler();
    }

    /**
     * Every throwable is reported, but only one whose printed stack trace, causes included,
     * contains the package name of TTAdConstant is counted.
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean isSdkCrash = false;
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            String stackTrace = sw.toString();
            // 是否是SDK内的类抛出的异常
            isSdkCrash = stackTrace != null && stackTrace.contains(
                    TTAdConstant.class.getPackage().getName()
            );
            // isSdkCrash is decided before the report, so a report that throws still lets an SDK
            // crash be counted.
            CrashLogger.getInstance().reportCrash(thread, ex);
        } catch (Throwable t1) {
            // ignored
        }

        // 如果是SDK的异常
        if (isSdkCrash) {
            handleCrashRecord(thread, ex);
        }
    }

    private void handleCrashRecord(Thread thread, Throwable ex) {
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            if (TextUtils.isEmpty(logDirPath)) {
                prepareLogDir();
            }
            // 如果依然获取不到
            if (TextUtils.isEmpty(logDirPath)) {
                return;
            }
            File logFile = new File(logDirPath, StringDecoder.decode(new byte[]{}, 192));
            // A missing, non-file or unreadable record starts a new streak: an initial count and
            // the current time are written, and no cleanup runs.
            if (!logFile.exists() || !logFile.isFile() || !logFile.canRead()) {
                Properties properties = new Properties();
                properties.setProperty(StringDecoder.decode(new byte[]{113, 100, 117, 52, 120, 113, 98, 72, 116, 110, 73, 110, 74, 87, 77, 61, 10}, 253),
                        StringDecoder.decode(new byte[]{}, 193));
                properties.setProperty(StringDecoder.decode(new byte[]{107, 43, 71, 67, 47, 74, 122, 57, 103, 48, 107, 97, 65, 109, 43, 67, 111, 52, 83, 68, 10}, 222), String.valueOf(System.currentTimeMillis()));
                os = new FileOutputStream(logFile);
                // 写入数据
                properties.store(os, TextDecoder.decode(new byte[]{}, 220));
                LogUtils2.info(StringDecoder.decode(new byte[]{65, 108, 89, 88, 97, 65, 70, 77, 78, 116, 87, 85, 108, 115, 65, 49, 71, 67, 65, 61, 10}, 179),
                        StringDecoder.decode(new byte[]{}, 248));
            } else {
                Properties properties = new Properties();
                is = new FileInputStream(logFile);
                properties.load(is);
                String defaultCount = TextDecoder.decode(new byte[]{}, 69);
                // 如果文件存在，判断是否达到3次
                String countStr = properties.getProperty(TextDecoder.decode(new byte[]{}, 29), defaultCount);
                String defaultTime = TextDecoder.decode(new byte[]{}, 252);
                String lastCrashTimeStr = properties.getProperty(StringDecoder.decode(new byte[]{52, 53, 72, 121, 106, 79, 121, 78, 56, 122, 108, 113, 99, 104, 47, 121, 48, 47, 84, 122, 10}, 252), defaultTime);
                // A stored count or time that is not a number throws here; the exception is caught
                // and logged below, and the file is left unchanged.
                int lastCount = Integer.valueOf(countStr);
                long lastCrashTime = Long.valueOf(lastCrashTimeStr);
                // 5分钟内的连续崩溃累加计数，否则重新开始计数
                boolean resetCrashTimes = System.currentTimeMillis() - lastCrashTime >= 300000L;
                int newCount;
                boolean resetModule;
                resetModule = (newCount = resetCrashTimes ? 1 : lastCount + 1) >= 3;
                // This 0 only appears in the log, since the file is deleted whenever resetModule
                // is true.
                newCount = resetModule ? 0 : newCount;

                LogUtils2.info(StringDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 181) + newCount + StringDecoder.decode(new byte[]{}, 227) + resetModule + StringDecoder.decode(new byte[]{}, 172) + resetCrashTimes);

                if (resetModule) {
                    try {
                        // 删除记录文件
                        logFile.delete();
                    } catch (Throwable t) {
                    }
                } else {
                    // 新的次数
                    properties.setProperty(StringDecoder.decode(new byte[]{73, 86, 77, 119, 84, 105, 53, 80, 80, 118, 113, 118, 114, 101, 115, 61, 10}, 97), String.valueOf(newCount));
                    // The time is rewritten only when a streak restarts, so the five-minute window
                    // is measured from the streak's first crash, not its latest one.
                    if (resetCrashTimes) {
                        // 更新时间
                        properties.setProperty(TextDecoder.decode(new byte[]{-29, -111, -14, -116, -20, -115, -13, 57, 106, 114, 31, -14, -45, -12, -13}, 52), String.valueOf(System.currentTimeMillis()));
                    }
                    os = new FileOutputStream(logFile);
                    properties.store(os, StringDecoder.decode(new byte[]{103, 118, 97, 114, 120, 98, 47, 103, 103, 85, 73, 57, 79, 71, 83, 98, 118, 65, 61, 61, 10}, 35));
                }

                if (resetModule) {
                    // Cleanup runs after the record file is deleted, so the next SDK crash starts
                    // a fresh record.
                    initModules();
                }
            }
        } catch (Throwable e) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 124), e);
        } finally {
            // Both streams can be open after the else branch, so each is closed on its own and a
            // failed close is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable t) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable t) {
                }
            }
        }

    }
}
