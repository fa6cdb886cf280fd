// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.CacheEntry, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad;

public class CacheEntry {
    public Object slotId;
    public Object adId;
    public Object state;
    public CacheEntry() { }
    public CacheEntry(String p0, int p1, String p2) { }
}
