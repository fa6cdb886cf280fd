// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.intercept.ResultCallback, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.intercept;

public class ResultCallback {
    public java.util.HashMap getCache() { return null; }
    public Object runOnExecutor(Runnable p0) { return null; }
    public Object getCount() { return null; }
    public Object getCurrentId() { return null; }
    public Object execute(Runnable p0) { return null; }
    public java.util.concurrent.atomic.AtomicInteger getRequestCounter() { return null; }
}
