// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.sqlite.CacheEntry, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache.sqlite;

public class CacheEntry {
    public CacheEntry(java.lang.String p0, java.lang.String p1, boolean p2, int p3, org.json.JSONObject p4, int p5) {}
    public org.json.JSONObject getPolicy() { return null; }
    public int getRetryCount() { return 0; }
    public String getUrl() { return null; }
    public boolean isNeedRandom() { return false; }
    public void setRetryCount(int p0) {  }
    public CacheEntry() {}
}
