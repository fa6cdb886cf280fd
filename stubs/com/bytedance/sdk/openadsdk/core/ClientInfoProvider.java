// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.ClientInfoProvider, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import java.util.UUID;

public class ClientInfoProvider {
    private static final ClientInfoProvider INSTANCE = new ClientInfoProvider();
    private final String clientId = UUID.randomUUID().toString();

    public static ClientInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return clientId;
    }
    public void refresh() { }
    public String getAppKey() { return null; }
    public Object getSdkCode() { return null; }
    public String getChannelId() { return null; }
    public Object getDeviceKey() { return null; }
    public String getApiHost() { return null; }
    public String getClientInfo() { return null; }
    public Object getDeviceId() { return null; }
    public static void sendEvent(String tag, org.json.JSONObject params) { }
    public String buildClientInfo() { return getClientInfo(); }
}
