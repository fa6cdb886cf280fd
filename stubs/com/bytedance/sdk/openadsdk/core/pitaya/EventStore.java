// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.EventStore, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public interface EventStore {
    String getStoreName();
    String getCount(String a0);
    void recordEvent(String a0, String a1);
    default Object getInt(String a0, int a1) { return null; }
}
