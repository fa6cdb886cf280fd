/*
 * Connects a host-supplied logger to the SDK, either as a Function over SparseArray that answers
 * coded requests (key -99999987 holds the command, key -99999985 the expected result type) or as
 * an object marked with the TTC and TTM annotations. registerLogger reads a registry name, and
 * routeRegistration uses it to choose between scanning the logger's methods into a new
 * EventBridge, published as EventBridge.instance, and installing a ForwardingLogger through
 * LogAdapter. getLogRegistry hands out that shared instance, and resetRegistry clears it when the
 * logger's name matches. Each ForwardingLogger call becomes either a coded request to the function
 * or a direct TTILog call.
 */
package com.bytedance.sdk.openadsdk.core.logging;

import app.runtime.codec.strings.text.StringDecoder;
import app.util3.AppUtils;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.TTC;
import com.bytedance.sdk.openadsdk.TTM;
import com.bytedance.sdk.openadsdk.api.TTILog;
import com.bytedance.sdk.openadsdk.plugin.EventBridge;
import com.bytedance.sdk.openadsdk.plugin.LogRegistrar;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.encoded.strings.codec.StringCipher;

import java.lang.reflect.Method;
import java.util.function.Function;

/**
 * SDK 日志管理类，提供日志输出接口。
 * @see TTC
 */
public class LogBridge {

    /**
     * 扫描日志对象的方法，按编号注册到新的日志注册表。
     */
    private static void scanAnnotatedMethods(Function<SparseArray<Object>, Object> logFunction, Object loggerTarget, boolean isFunctionMode) {
        // When logging is disabled, nothing is scanned and EventBridge.instance keeps its previous
        // value.
        if (!LogUtils2.isEnabled()) {
            return;
        }

        // The new registry is published before scanning, so a previous registry is replaced even
        // if scanning later fails.
        LogRegistrar registry = new EventBridge();
        EventBridge.instance = registry;
        // getDeclaredMethods returns only the methods declared on the concrete class, not
        // inherited ones.
        Method[] methods = loggerTarget.getClass().getDeclaredMethods();

        try {
            for (Method method : methods) {
                if (isFunctionMode) {
                    SparseArray<Object> p = new SparseArray<>();
                    // Command -8999909 asks the function for an Integer code for the method under
                    // key -8999925; a null answer leaves the method unregistered.
                    p.put(-99999987, -8999909);
                    p.put(-99999985, Integer.class);
                    p.put(-8999925, method);
                    // A non-Integer answer throws ClassCastException, which ends the loop early;
                    // methods already registered stay registered.
                    Integer code = (Integer) logFunction.apply(p);
                    if (code != null) {
                        // Made accessible so the registry can later invoke private methods.
                        method.setAccessible(true);
                        registry.registerMethod(code, method);
                    }
                } else {
                    TTM ann = method.getAnnotation(TTM.class);
                    if (ann != null) {
                        method.setAccessible(true);
                        // In annotation mode, the TTM value is the registration code.
                        registry.registerMethod(ann.value(), method);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils2.logThrowable(e);
        }

        // The target is attached even after a scanning failure, so the partly filled registry
        // stays usable.
        registry.setTarget(loggerTarget);
    }

    /**
     * 重置日志注册表。
     */
    public static void resetRegistry(Object logger) {
        String registryName;
        try {
            // A null logger fails at getClass in the else branch and ends with an empty name,
            // which leaves the registry in place.
            if (isLogFunction(logger)) {
                Function<SparseArray<Object>, Object> funcLogger = (Function<SparseArray<Object>, Object>) logger;
                SparseArray<Object> p = new SparseArray<>();
                p.put(-99999987, -8999923);
                p.put(-99999985, String.class);
                registryName = (String) funcLogger.apply(p);
            } else {
                TTC ttc = logger.getClass().getAnnotation(TTC.class);
                registryName = (ttc != null) ? ttc.value() : "";
            }
        } catch (Throwable e) {
            registryName = "";
        }

        // The shared registry is cleared only when the name matches one specific value.
        if (registryName.equals(StringDecoder.decode(new byte[]{}, 223))) {
            EventBridge.instance = null;
        }
    }

    /**
     * 获取注解 TTC 的 value 值。
     */
    private static String getAnnotationValue(Object logger) {
        if (logger == null) {
            return "";
        }

        TTC ttc = null;
        // Accepts either a Class or an instance, and reads TTC from the class in both cases.
        if (logger instanceof Class) {
            ttc = ((Class<?>) logger).getAnnotation(TTC.class);
        } else {
            ttc = logger.getClass().getAnnotation(TTC.class);
        }
        return (ttc == null) ? "" : ttc.value();
    }

    /**
     * 检查给定对象是否为日志回调函数。
     */
    public static boolean isLogFunction(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Function)) {
            return false;
        }

        try {
            SparseArray<Object> p = new SparseArray<>();
            // Probe command -99999986 expects a SparseArray in reply; true only when key -99999978
            // of that reply holds Boolean.TRUE. A reply of another type throws and yields false.
            p.put(-99999987, -99999986);
            p.put(-99999985, SparseArray.class);
            Object result = ((Function<SparseArray<Object>, Object>) obj).apply(p);

            if (result != null) {
                SparseArray<?> checkResult = (SparseArray<?>) result;
                Boolean hasDebugMethod = (Boolean) checkResult.get(-99999978);
                return hasDebugMethod != null && hasDebugMethod;
            }
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }

        return false;
    }

    /**
     * 注册日志记录器。
     */
    public static void registerLogger(Object logger) {
        try {
            if (isLogFunction(logger)) {
                Function<SparseArray<Object>, Object> outer = (Function<SparseArray<Object>, Object>) logger;
                SparseArray<Object> p = new SparseArray<>();
                // Command -8999924 fetches the adapter object; when it is null, nothing is
                // registered.
                p.put(-99999987, -8999924);
                p.put(-99999985, Object.class);
                Object logAdapter = outer.apply(p);
                if (logAdapter != null) {
                    SparseArray<Object> p2 = new SparseArray<>();
                    p2.put(-99999987, -8999923);
                    p2.put(-99999985, String.class);
                    String registryName = (String) outer.apply(p2);
                    // The function itself is passed on as the callback, and the adapter object as
                    // the target.
                    routeRegistration(outer, logAdapter, registryName, true);
                }
            } else if (logger != null) {
                // Plain objects are routed without a function, using the TTC value as the name.
                String registry = getAnnotationValue(logger);
                routeRegistration(null, logger, registry, false);
            }
        } catch (Throwable e) {
            // Failures are only logged, with the logger and the exception message, and never
            // rethrown.
            LogUtils2.log(StringCipher.decrypt(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 191) + logger + StringDecoder.decode(new byte[]{}, 253) + e.getMessage());
        }
    }

    /**
     * 按注册名选择方法注册或日志适配器挂接。
     */
    private static void routeRegistration(Function<SparseArray<Object>, Object> outer, Object logger, String registryName, boolean z) {
        // A null target returns before the log line below.
        if (logger == null) {
            return;
        }

        // The hashCode switch is confirmed by equals; names that match neither case register
        // nothing but are still logged.
        switch (registryName.hashCode()) {
            case 108957:
                if (registryName.equals(StringDecoder.decode(new byte[]{}, 86))) {
                    scanAnnotatedMethods(outer, logger, z);
                }
                break;
            case 107332:
                if (registryName.equals(StringCipher.decrypt(new byte[]{}, 157))) {
                    attachLogAdapter(outer, logger, z);
                }
                break;
        }

        // Logged after routing whether or not a branch matched.
        LogUtils2.log(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 228) + logger + StringCipher.decrypt(new byte[]{}, 143));
    }

    /**
     * 将日志输出转发到函数回调或 TTILog 实例。
     */
    private static void attachLogAdapter(Function<SparseArray<Object>, Object> outer, Object obj, boolean func) {
        try {
            // In function mode, the function is wrapped and obj is not used; in object mode, only
            // a TTILog instance is wrapped, and any other object installs nothing.
            if (func) {
                LogSink internal = new ForwardingLogger(outer);
                LogAdapter.install(internal, true);
            } else if (obj instanceof TTILog) {
                LogSink internal = new ForwardingLogger(obj);
                LogAdapter.install(internal, true);
            }
        } catch (Throwable e) {
            LogUtils2.logThrowable(e);
        }
    }

    /**
     * Returns the shared EventBridge only for one tag and null for every other tag; a null tag
     * throws.
     */
    public static LogRegistrar getLogRegistry(String tag) {
        switch (tag.hashCode()) {
            case 108957:
                if (tag.equals(StringDecoder.decode(new byte[]{}, 226))) {
                    return EventBridge.instance;
                }
                break;
        }
        return null;
    }

    /**
     * 内部日志接口，定义日志输出方法。
     */
    public interface LogSink {

        void error(String tag, String message);

        void info(String tag, String message);

        void warn(String tag, String message);

        void debug(String tag, String message);

        void error(String tag, String message, Throwable t);

        void flush2();

        void verbose(String tag, String message);

        void warn(String tag, String message, Throwable t);

        void error(String tag, Throwable e);
    }

    /**
     * 日志转发器，将日志消息转发给函数回调或日志对象。
     */
    public static class ForwardingLogger implements LogSink {
        /**
         * Each constructor sets one of the two fields and leaves the other null, so every method
         * forwards to just one destination.
         */
        public Function<SparseArray<Object>, Object> function;
        public Object target;

        /**
         * Chosen at compile time when the argument's static type is the Function type; any other
         * static type selects the Object constructor.
         */
        public ForwardingLogger(Function<SparseArray<Object>, Object> function) {
            this.function = function;
        }

        public ForwardingLogger(Object obj) {
            target = obj;
        }

        /**
         * 转发错误日志。
         */
        @Override
        public void error(String tag, String message) {
            if (function != null) {
                // Level codes: -8999905 error, -8999902 info, -8999903 warn, -8999901 debug,
                // -8999900 verbose; the variants that take a throwable reuse the same codes.
                dispatchEvent(-8999905, tag, message, null);
            }
            // The cast holds because attachLogAdapter builds the Object constructor's instance
            // only from a TTILog.
            if (target != null) {
                ((TTILog) target).e(tag, message);
            }
        }

        /**
         * 转发信息日志。
         */
        @Override
        public void info(String tag, String message) {
            if (function != null) {
                dispatchEvent(-8999902, tag, message, null);
            }
            if (target != null) {
                ((TTILog) target).i(tag, message);
            }
        }

        /**
         * 转发警告日志。
         */
        @Override
        public void warn(String tag, String message) {
            if (function != null) {
                dispatchEvent(-8999903, tag, message, null);
            }
            if (target != null) {
                ((TTILog) target).w(tag, message);
            }
        }

        /**
         * 转发调试日志。
         */
        @Override
        public void debug(String tag, String message) {
            if (function != null) {
                dispatchEvent(-8999901, tag, message, null);
            }
            if (target != null) {
                ((TTILog) target).d(tag, message);
            }
        }

        /**
         * 转发错误日志（带异常）。
         */
        @Override
        public void error(String tag, String message, Throwable e) {
            if (function != null) {
                dispatchEvent(-8999905, tag, message, e);
            }
            if (target != null) {
                ((TTILog) target).e(tag, message, e);
            }
        }

        /**
         * 刷新日志缓冲区。
         */
        @Override
        public void flush2() {
            if (function != null) {
                SparseArray<Object> p = new SparseArray<>();
                // Flush sends command -8999907 with no tag, message or throwable entries.
                AppUtils.putIntAndClass(-8999907, p, -99999987, -99999985, Void.class);
                function.apply(p);
            }
            if (target != null) {
                ((TTILog) target).flush();
            }
        }

        /**
         * 转发详细日志。
         */
        @Override
        public void verbose(String tag, String message) {
            if (function != null) {
                dispatchEvent(-8999900, tag, message, null);
            }
            if (target != null) {
                ((TTILog) target).v(tag, message);
            }
        }

        /**
         * 转发警告日志（带异常）。
         */
        @Override
        public void warn(String tag, String message, Throwable e) {
            if (function != null) {
                dispatchEvent(-8999903, tag, message, e);
            }
            if (target != null) {
                ((TTILog) target).w(tag, message, e);
            }
        }

        /**
         * 转发错误日志（仅异常）。
         */
        @Override
        public void error(String tag, Throwable e) {
            if (function != null) {
                // The message entry is sent as null.
                dispatchEvent(-8999905, tag, null, e);
            }
            if (target != null) {
                ((TTILog) target).e(tag, e);
            }
        }

        /**
         * 分发日志事件到函数。
         */
        private void dispatchEvent(int type, String tag, String message, Throwable exception) {
            SparseArray<Object> p = new SparseArray<>();
            AppUtils.putIntAndClass(type, p, -99999987, -99999985, Void.class);
            // Keys -8999920, -8999921 and -8999922 carry the tag, message and throwable, and null
            // values are put as they are.
            p.put(-8999920, tag);
            p.put(-8999921, message);
            p.put(-8999922, exception);
            // The function's return value is ignored for log events.
            function.apply(p);
        }
    }
}
