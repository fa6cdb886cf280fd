// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.action.status.AdStatusTracker, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.status;

public class AdStatusTracker {
    public void addCallback(com.bytedance.sdk.openadsdk.core.action.status.AdStatusCallback p0) { }
    public void clear() { }
}
