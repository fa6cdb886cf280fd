// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.DeviceInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class DeviceInfo {
    public static boolean shouldUseSystemLoader() { return false; }
    public static boolean isAlternateMode() { return false; }
    public static boolean isRestricted() { return false; }
    public static boolean useInstructionSetDir() { return false; }
    public static boolean isDexInstallerSupported() { return false; }
    public static boolean isDexLoaderSupported() { return false; }
    public static boolean isLollipopOrLater() { return false; }
    public static boolean isMarshmallowOrLater() { return false; }
    public static boolean isPluginInstallerSupported() { return false; }
}
