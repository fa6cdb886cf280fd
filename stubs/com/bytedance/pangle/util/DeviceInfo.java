// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.DeviceInfo, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class DeviceInfo {
    public static boolean isAlternateMode() { return false; }
    public static boolean isRestricted() { return false; }
    public static boolean useInstructionSetDir() { return false; }
}
