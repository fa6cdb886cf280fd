// Stand-in for the bundled ad SDK's scheduler (AdSdkManager.getScheduler()), which this repository lacks: counts the ticks the show path gives it.
package com.bytedance.sdk.openadsdk.core;

public class AdScheduler {
    private int ticks;
    public void tick() { ticks++; }
    public int getTicks() { return ticks; }
}
