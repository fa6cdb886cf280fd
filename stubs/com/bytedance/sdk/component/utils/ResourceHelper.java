// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ResourceHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ResourceHelper {
    public static String getString(android.content.Context p0, String p1) { return null; }
}
