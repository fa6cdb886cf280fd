// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tracking.AdCacheCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking;

public class AdCacheCallback {
    public void onComplete() { }
    public void onResult(boolean p0, long p1) { }
    public void onCacheFailed() { }
}
