// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdCredentials, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdCredentials {
    public String getAppId() { return null; }
    public String getAppSecret() { return null; }
    public String getJsonPayload() { return null; }
    public void setElapsed(int p0) { }
    public String getRoomId() { return null; }
    public String getRequestId() { return null; }
    public String getAnchorId() { return null; }
}
