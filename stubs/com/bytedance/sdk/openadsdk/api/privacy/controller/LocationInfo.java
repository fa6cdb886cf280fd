// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.privacy.controller.LocationInfo, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.privacy.controller;

public class LocationInfo {
    public double getLatitude() { return 0d; }
    public double getLongitude() { return 0d; }
    public String getString(String p0, String p1) { return null; }
    public Object putString(String p0, String p1) { return null; }
}
