// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.CacheEntry, which this repository lacks: one preloaded splash entry (its ad id, state and slot).
package com.bytedance.sdk.openadsdk.core.component.splash.ad;

public class CacheEntry {
    public String slotId;
    public String adId;
    public int state;
    public CacheEntry() { }
    public CacheEntry(String adId, int state, String slotId) { this.adId = adId; this.state = state; this.slotId = slotId; }
}
