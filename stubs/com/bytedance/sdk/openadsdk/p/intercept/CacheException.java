// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.p.intercept.CacheException, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.p.intercept;

public class CacheException {
    public Object isSuccess;
    public CacheException() { }
    public CacheException(boolean p0) { }
    public CacheException(boolean p0, boolean p1, long p2) { }
    public CacheException(boolean p0, int p1) { }
}
