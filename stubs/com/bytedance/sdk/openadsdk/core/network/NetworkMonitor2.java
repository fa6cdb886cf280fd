// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.NetworkMonitor2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class NetworkMonitor2 {
    public static com.bytedance.sdk.openadsdk.core.network.NetworkMonitor2 getInstance(android.content.Context p0) { return null; }
    public int getNetworkType() { return 0; }
}
