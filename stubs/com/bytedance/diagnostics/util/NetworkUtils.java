// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.util.NetworkUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.util;

public class NetworkUtils {
    public static Object getNetworkTypeName(android.content.Context p0) { return null; }
}
