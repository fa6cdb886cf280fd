// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdResponse, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

import java.util.List;
import org.json.JSONObject;

public class AdResponse {
    public JSONObject toJson() { return null; }
    public static class AdModel {
    }
    public static class Data {
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdModel> getAds() { return null; }
    public java.util.List getAdList() { return null; }
    public Object getAd() { return null; }
    public org.json.JSONObject getJson() { return toJson(); }
}
