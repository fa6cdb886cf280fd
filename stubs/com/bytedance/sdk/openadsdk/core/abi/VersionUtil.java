// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.abi.VersionUtil, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.abi;

public class VersionUtil {
    public static boolean isLollipopOrLater() { return false; }
    public static boolean isMarshmallowOrLater() { return false; }
}
