// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.RtlUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class RtlUtils {
    public static boolean isRtl(android.content.Context p0) { return false; }
}
