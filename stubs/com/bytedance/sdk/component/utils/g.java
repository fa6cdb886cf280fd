// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.g, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class g {
    public static boolean vf() { return false; }
    public static boolean qv(Object p0) { return false; }
    /** Whether the text is a link that can be opened. */
    public static boolean vf(String url) { return url != null && url.length() > 0; }
    public static boolean cy(Object p0) { return false; }
    public static boolean x(Object p0) { return false; }
}
