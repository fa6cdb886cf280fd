// Stand-in for the bundled ad SDK class com.bytedance.cache.CacheListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.cache;

public class CacheListener {
    public boolean onCrash(java.lang.Throwable p0, java.lang.Thread p1) { return false; }
    public boolean checkMainThread() { return false; }
    public boolean isReady() { return false; }
}
