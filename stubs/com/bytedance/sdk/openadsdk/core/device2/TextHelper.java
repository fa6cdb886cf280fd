// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.TextHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class TextHelper {
    public static String normalizeUrl(String p0) { return null; }
}
