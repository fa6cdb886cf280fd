// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ClientInfoProvider, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ClientInfoProvider {
    public static com.bytedance.sdk.openadsdk.core.ClientInfoProvider getInstance() { return null; }
    public void refresh() { }
    public String getAppKey() { return null; }
    public Object getSdkCode() { return null; }
    public String getChannelId() { return null; }
    public Object getDeviceKey() { return null; }
    public String getApiHost() { return null; }
    public String getClientInfo() { return null; }
    public Object getDeviceId() { return null; }
}
