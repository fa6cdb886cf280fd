// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.NetworkUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetworkUtils {
    public static boolean isMainProcess(android.content.Context p0) { return false; }
    public static boolean isWifi(android.content.Context p0) { return false; }
}
