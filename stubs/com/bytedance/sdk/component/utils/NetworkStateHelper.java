// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.NetworkStateHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetworkStateHelper {
    public static com.bytedance.sdk.component.utils.NetworkStateHelper getInstance(android.content.Context p0) { return null; }
    public Object getNetworkType() { return null; }
}
