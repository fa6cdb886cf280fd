// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.DownloadModel, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class DownloadModel {
    public static com.bytedance.sdk.openadsdk.core.functioncall.DownloadModel create() { return null; }
    public org.json.JSONObject getExtra() { return null; }
    public String getTag() { return null; }
    public String getLabel() { return null; }
    public org.json.JSONObject getAdInfo() { return null; }
    public static Object newBuilder() { return null; }
}
