// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.NetworkSwitchRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class NetworkSwitchRequest {
    public Object send(String p0, com.bytedance.sdk.openadsdk.core.network.ResponseCallback p1) { return null; }
    public void onResult(boolean p0, int p1, int p2, String p3, java.util.Map p4, String p5) { }
    public NetworkSwitchRequest() { }
    public NetworkSwitchRequest(android.content.Context p0, com.bytedance.sdk.openadsdk.core.network.RequestConfig p1) { }
}
