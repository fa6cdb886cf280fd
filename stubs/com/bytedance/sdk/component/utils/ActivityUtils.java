// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ActivityUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ActivityUtils {
    public static Object startActivity(android.content.Context p0, android.content.Intent p1, boolean p2) { return null; }
}
