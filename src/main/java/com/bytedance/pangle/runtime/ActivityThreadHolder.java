/*
 * Obtains an object from a no-argument static method of a class loaded by name through reflection,
 * and caches both in static fields. getActivityThread does a double-checked lookup under the class
 * monitor. If the result is still null on a thread other than the main one, it posts a second
 * attempt to the main looper and waits up to five seconds for that task to store its result
 * through setActivityThread. Failures are reported through ZeusLogger, and the caller gets
 * whatever is cached, which may be null.
 */
package com.bytedance.pangle.runtime;

import codec.strings.table.base.lookup.ByteStringDecoder;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.strings.encoded.core.StringDecoder;

public class ActivityThreadHolder {
    private static Object activityThread;
    private static Class activityThreadClass;

    public static Class getActivityThreadClass() {
        return activityThreadClass;
    }

    /**
     * Returns its argument unchanged; the main-thread retry uses it to store its result.
     */
    public static Object setActivityThread(Object activityThread) {
        ActivityThreadHolder.activityThread = activityThread;
        return activityThread;
    }

    public static final Object getActivityThread() {
        if (activityThread == null) {
            try {
                synchronized (ActivityThreadHolder.class) {
                    if (activityThread == null) {
                        // The class is loaded once and kept, so the main-thread retry can reuse it
                        // through getActivityThreadClass.
                        if (activityThreadClass == null) {
                            activityThreadClass = Class.forName(StringDecoder.decode(new byte[]{}, 163));
                        }
                        activityThread = MethodUtils.invokeStaticMethod(activityThreadClass, StringDecoder.decode(new byte[]{}, 194));
                    }
                    if (activityThread == null && Looper.myLooper() != Looper.getMainLooper()) {
                        // Off the main thread: retry the lookup on the main looper and wait for it
                        final Object lock = new Object();
                        // The posted task touches only unsynchronized accessors, so it never needs
                        // the class monitor that this thread holds while it waits.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    setActivityThread(MethodUtils.invokeStaticMethod(getActivityThreadClass(), StringDecoder.decode(new byte[]{}, 198)));
                                } catch (Exception e) {
                                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 134), ByteStringDecoder.decode(new byte[]{}, 178), e);
                                } finally {
                                    // Notifying in finally wakes the waiting thread whether the
                                    // reflective call succeeded or threw.
                                    synchronized (lock) {
                                        lock.notify();
                                    }
                                }
                            }
                        });
                        // Wait at most 5 seconds for the main thread
                        if (activityThread == null) {
                            synchronized (lock) {
                                try {
                                    // The wait is bounded to 5000 ms, so a busy main thread cannot
                                    // hold the caller, and the class monitor, forever.
                                    lock.wait(5000);
                                } catch (InterruptedException e) {
                                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 198), e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 249), ByteStringDecoder.decode(new byte[]{}, 92), e);
            }
        }

        return activityThread;
    }
}
