// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.privacy.controller.LocationInfo, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.privacy.controller;

public class LocationInfo {
    public double getLatitude() { return 0d; }
    public double getLongitude() { return 0d; }
    private final java.util.Map<String, String> strings = new java.util.concurrent.ConcurrentHashMap<>();
    // The strings kept in memory under their keys (the store that SharedPrefs.get opens).
    public String getString(String p0, String p1) { String v = p0 == null ? null : strings.get(p0); return v != null ? v : p1; }
    public Object putString(String p0, String p1) { if (p0 == null) return null; return p1 == null ? strings.remove(p0) : strings.put(p0, p1); }
}
