// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.NetworkIdProvider, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class NetworkIdProvider {
    public static Object getNetworkId() { return null; }
}
