// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.CachedLocation, which this repository lacks: a location fix (latitude, longitude, time) as LocationCache keeps it.
package com.bytedance.sdk.openadsdk.core.device2;

public class CachedLocation {
    public float latitude;
    public float longitude;
    public long timestamp;
    public CachedLocation() { }
    public CachedLocation(float latitude, float longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }
}
