// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.PlayStartInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PlayStartInfo {
    public org.json.JSONObject toJson(long p0) { return null; }
    public long getStartTime() { return 0L; }
}
