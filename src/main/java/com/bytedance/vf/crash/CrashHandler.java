/*
 * Installs a single process-wide uncaught-exception handler that throttles repeated crashes, asks
 * a cache-context hook and an optional callback whether to report, reports through the callback,
 * and then forwards the crash to the handlers it displaced unless the crash was throttled.
 * getInstance creates the instance, and its constructor installs it, so the first call replaces
 * the default handler. The first displaced handler becomes defaultHandler, and handlers displaced
 * on later installs go into handlers. lastCrashTime is kept across calls so that crashes within 20
 * seconds of the last one are dropped.
 */
package com.bytedance.vf.crash;

import android.os.SystemClock;

import com.bytedance.cache.AdRecord;
import com.bytedance.cache.CacheListener;
import com.bytedance.cache.CacheManager;
import com.bytedance.diagnostics.util.DebugLog;
import com.bytedance.diagnostics.util.StackTraceUtils;
import com.bytedance.sdk.component.utils.n;
import com.alvotec.text.cipher.StringCipher;

import java.util.HashSet;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashCallback callback;
    /**
     * Holds handlers displaced after the first; being a HashSet, a handler is kept once and the
     * call order among them is unspecified.
     */
    private HashSet<Thread.UncaughtExceptionHandler> handlers = new HashSet<>();
    // 单位ms
    private long lastCrashTime = -1L;
    /**
     * Each extra handler's failure is swallowed so one cannot stop the rest; defaultHandler runs
     * last.
     */
    private void notifyHandlers(Thread t, Throwable e) {
        try {
            for (Thread.UncaughtExceptionHandler handler : handlers) {
                try {
                    handler.uncaughtException(t, e);
                } catch (Throwable ignored) {

                }
            }
            defaultHandler.uncaughtException(t, e);
        } catch (Throwable ignored) {
        }
    }
    /**
     * 安装捕获异常监控
     */
    private void install() {
        // Returning early when this is already the default keeps a repeated install from storing
        // this handler as its own delegate, which would make forwarding call back into itself.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // 避免二次注册
        if (handler != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if (defaultHandler == null) {
                defaultHandler = handler;
            } else {
                handlers.add(handler);
            }
        }
    }

    private CrashHandler() {
        install();
    }

    /**
     * The first call both creates and installs the handler.
     */
    public static CrashHandler getInstance() {

        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Uptime is compared with the previous crash. For example, a crash at uptime 100000 sets
     * lastCrashTime to 100000, and one at 115000 differs by 15000 < 20000, so it returns before
     * the try and is not even forwarded to earlier handlers.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 防止由于某些不明的原因引起本方法被连续反复调用
        // 增加频次限制
        // 目前设置20s的窗口期
        if (SystemClock.uptimeMillis() - lastCrashTime < 20000) {
            return;
        }
        // Wall-clock time goes into the report, while throttling uses uptime, which clock changes
        // cannot move.
        long crashTime = System.currentTimeMillis();
        try {
            // Recorded before any reporting work, so a crash raised again while reporting falls
            // inside the window.
            lastCrashTime = SystemClock.uptimeMillis();
            final boolean reportable = shouldReport(t, e);
            // Returning here still runs the finally block, so previous handlers always see a
            // non-throttled crash.
            if (!reportable) {
                return;
            }
            final AdRecord adRecord = AdRecord.DEFAULT;
            notifyListeners(t, e);
            if (!reportable) {
                return;
            }

            // Reporting needs both a callback and its approval of this throwable; crashes before
            // setCallback are only forwarded.
            if (callback == null || !callback.isReportable(e)) {
                return;
            }
            // 崩溃拦截通过
            callback.reportCrash(crashTime, t, e);
            n.vf(StringCipher.decode(new byte[]{}, 227),
                    StringCipher.decode(new byte[]{}, 64).concat(String.valueOf(e)));
        } catch (Throwable throwable) {
            // Reporting failures are logged instead of rethrown, so forwarding in finally still
            // happens.
            DebugLog.logError(throwable);
        } finally {
            notifyHandlers(t, e);
        }
    }
    public void setCallback(CrashCallback adCallback) {
        this.callback = adCallback;
    }
    /**
     * 判断崩溃是否应该上报
     */
    private boolean shouldReport(Thread t, Throwable e) {
        // Defaults to reporting: true is returned when there is no context or its onCrash hook
        // throws.
        CacheListener contextData = CacheManager.getTracker().getContext();
        if (contextData != null) {
            try {
                return contextData.onCrash(e, t);

            } catch (Throwable ignored) {

            }
        }
        return true;
    }
    private void notifyListeners(Thread t, Throwable e) {
        List<Object> listeners = CacheManager.getTracker().getTracker();
        final AdRecord record = AdRecord.DEFAULT;
        for (Object l : listeners) {
            try {
                final String stackTraceString = StackTraceUtils.getStackTraceString(e);
            } catch (Throwable throwable) {
                DebugLog.logException(throwable);
            }
        }
    }
}
