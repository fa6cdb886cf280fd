// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.RequestConfigHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class RequestConfigHolder {
    public void toJson(org.json.JSONObject p0) { }
}
