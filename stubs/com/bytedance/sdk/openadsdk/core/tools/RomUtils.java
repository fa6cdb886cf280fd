// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.tools.RomUtils, which this repository does not hold: tells the phone maker's system build from the Build fields; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tools;

import android.os.Build;
import android.text.TextUtils;

public class RomUtils {
    public static boolean isCustomRom() { return false; }
    public static boolean isVendorRom() { return false; }
    public static String getRomName() { return Build.DISPLAY; }
    public static boolean isKnownRom(String name) { return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(Build.MANUFACTURER) && name.toLowerCase().contains(Build.MANUFACTURER.toLowerCase()); }
}
