// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tracking.AdTrackTask, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking;

public class AdTrackTask {
    public void setStartTime(long p0) { }
    public void setEndTime(long p0) { }
    public AdTrackTask() { }
    public AdTrackTask(int p0) { }
    public Object start(Object p0, com.bytedance.sdk.openadsdk.core.tracking.AdCacheCallback p1) { return null; }
}
