// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.interval.AnimationConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interval;

public class AnimationConfig {
    public static AnimationConfig getInstance() { return null; }
    public long getPrimaryTime() { return 0L; }
    public long getSecondaryTime() { return 0L; }
    public void setState(int p0) { }
    public void setTimes(long p0, long p1) { }
}
