// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.CachedLocation, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class CachedLocation {
    public Object latitude;
    public Object longitude;
    public Object timestamp;
    public CachedLocation() { }
    public CachedLocation(float p0, float p1, long p2) { }
}
