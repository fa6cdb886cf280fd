// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.intercept.ResultCallback, which this repository lacks: what the web-resource tasks ask of their interceptor (its request counter, resource cache and executor).
package com.bytedance.sdk.openadsdk.intercept;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public interface ResultCallback {
    AtomicInteger getRequestCounter();
    HashMap<String, HashMap<String, byte[]>> getCache();
    void runOnExecutor(Runnable runnable);
    default AtomicInteger getCount() { return getRequestCounter(); }
    default AtomicInteger getCurrentId() { return getRequestCounter(); }
    default void execute(Runnable runnable) { runOnExecutor(runnable); }
}
