/*
 * Gates a static logging facade on a one-time setup driven by a StrategyConfig. init calls
 * initLogger until setup succeeds. initLogger builds a JSON options object from the plugin
 * directories and the strategy, and hands it to LogProxy.sendEvent. On success it installs a
 * LogUtils2 delegate, tags the client id and sets the shared initialized flag. Before that flag is
 * set, every log method returns without calling LogProxy; after it, init either releases the
 * logger or updates its level and schedules a flush.
 */
package com.bytedance.sdk.openadsdk.core.logging2;

import app.codec.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.strings.codec.alt.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInitializer {
    /**
     * Volatile so that a flag set during init on one thread is seen by logging calls on others; it
     * is set only in initLogger and nothing here clears it, even after release.
     */
    private static volatile boolean initialized = false;

    /**
     * 记录Info级别日志
     */
    public static void logInfo(String tag, String message) {
        if (!initialized) return;
        LogProxy.logInfo(tag, message);
    }

    /**
     * 记录Debug级别日志
     */
    public static void logDebug(String tag, String message) {
        if (!initialized) return;
        LogProxy.logDebug(tag, message);
    }

    /**
     * Rotation runs on the thread pool instead of the caller's thread; unlike the log methods, it
     * does not check initialized.
     */
    private static void flushAsync() {
        ThreadPool.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 27)) {
            @Override
            public void run() {
                LogProxy.rotate();
            }
        });
    }

    /**
     * 刷新日志
     */
    public static void flush() {
        flushAsync();
    }

    /**
     * 记录Warn级别日志
     */
    public static void logWarn(String tag, String message) {
        if (!initialized) return;
        LogProxy.logWarn(tag, message);
    }

    /**
     * 记录带异常的Warn日志
     */
    public static void logWarn(String tag, String message, Throwable tr) {
        if (!initialized) return;
        LogProxy.logWarn(tag, message, tr);
    }

    /**
     * 初始化日志系统
     */
    private static void initLogger(Context context, StrategyConfig strategyConfig) {
        if (strategyConfig == null) return;//没有日志策略则直接返回，不初始化
        // A non-null LogAdapter.delegate is treated as setup already done, and this return does
        // not change the initialized flag.
        if (LogAdapter.delegate != null) return;//已经初始化过则直接返回
        // Network availability is checked with the SDK-wide context, not the context argument;
        // while there is no network, initialized stays false and the next init call retries setup.
        boolean netEnabled = NetworkUtils.isAvailable(SdkContext.getContext());
        if (!netEnabled) return;//没有网络则直接返回
        if (!strategyConfig.isEnabled()) return;//没有开启则直接返回
        String logPath = PluginDirs.getLogDir(context).getPath();
        String cachePath = PluginDirs.getCacheDir(context).toString();
        JSONObject options = new JSONObject();
        try {
            options.putOpt(TextDecoder.decode(new byte[]{}, 95), logPath + StringDecoder.decode(new byte[]{}, 103));
            options.putOpt(StringDecoder.decode(new byte[]{}, 252), cachePath + StringDecoder.decode(new byte[]{}, 77));
            options.putOpt(StringDecoder.decode(new byte[]{}, 171), true);
            options.putOpt(StringDecoder.decode(new byte[]{}, 30), true);
            options.putOpt(StringDecoder.decode(new byte[]{}, 14), strategyConfig.getLimit());
            options.putOpt(TextDecoder.decode(new byte[]{}, 114), strategyConfig.getPriority());
            // maxSize is in megabytes; for example 5 becomes 5 * 1024 * 1024 = 5242880 bytes. The
            // product is int arithmetic, so values of 2048 or more wrap past the int range.
            options.putOpt(StringDecoder.decode(new byte[]{}, 218), strategyConfig.getMaxSize() * 1024 * 1024); // MB换算为字节
            // A fixed 2 * 1024 * 1024 = 2097152 bytes, independent of the strategy.
            options.putOpt(StringDecoder.decode(new byte[]{}, 176), 2 * 1024 * 1024); // 2MB（字节）
            options.putOpt(TextDecoder.decode(new byte[]{}, 27), true);

            // False only when ServiceProvider supplies no Logger; otherwise the options have been
            // handed to the logger's sendEvent.
            boolean r = LogProxy.sendEvent(context, options);
            if (r) {
                LogUtils2.setDelegate(new RippleParams());
                LogProxy.setTag(context, TextDecoder.decode(new byte[]{}, 233), ClientInfoProvider.getInstance().getClientId());
                LogProxy.logMessage(TextDecoder.decode(new byte[]{}, 255));
                // The flag is set only after the delegate, tag and first message are in place, so
                // log calls made during setup are dropped.
                initialized = true;
                LogProxy.flush();
            } else {
                LogUtils2.error(TextDecoder.decode(new byte[]{}, 22),
                        TextDecoder.decode(new byte[]{}, 43));
            }
        } catch (JSONException e) {// 捕获JSONException
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 126),
                    TextDecoder.decode(new byte[]{}, 187) + e.getMessage());
        }
    }

    /**
     * 记录Error级别日志
     */
    public static void logError(String tag, String message) {
        if (!initialized) return;
        LogProxy.logError(tag, message);
    }

    /**
     * 记录带异常的Error日志
     */
    public static void logError(String tag, String message, Throwable tr) {
        if (!initialized) return;
        LogProxy.logError(tag, message, tr);
    }

    /**
     * 记录带异常的Error日志（无消息）
     */
    public static void logError(String tag, Throwable tr) {
        if (!initialized) return;
        LogProxy.logError(tag, tr);
    }

    /**
     * 按策略配置初始化日志系统，或更新/释放已初始化的日志系统
     */
    public static void init(StrategyConfig strategyConfig) {
        if (!initialized) {//如果未初始化就初始化
            initLogger(SdkContext.getContext(), strategyConfig);//初始化日志系统
        } else {//如果已经初始化，
            // Once set up, a null or disabled strategy releases the logger; otherwise its limit
            // becomes the new level.
            if(strategyConfig == null || !strategyConfig.isEnabled()){//要么策略没了，要么直接禁用了
                LogProxy.release();//释放资源
            } else {
                LogProxy.setLevel(strategyConfig.getLimit());//设置日志等级
                // Posted to the main handler after 5000 ms; flush then hands rotation to the
                // thread pool, so the rotation itself runs off the main thread.
                MainHandler.getHandler().postDelayed(new Runnable() {//定时
                    @Override
                    public void run() {
                        LogInitializer.flush();
                    }

                }, 5000L);//  延迟5s
            }
        }
    }
}
