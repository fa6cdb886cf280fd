// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.abi.VersionUtil, which this repository does not hold: the system's API level checks (only the members its callers use).
package com.bytedance.sdk.openadsdk.core.abi;

public class VersionUtil {
    public static boolean isLollipopOrLater() { return android.os.Build.VERSION.SDK_INT >= 21; }
    public static boolean isMarshmallowOrLater() { return android.os.Build.VERSION.SDK_INT >= 23; }
}
