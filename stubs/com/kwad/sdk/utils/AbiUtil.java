// Stand-in for the SDK class com.kwad.sdk.utils.AbiUtil, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class AbiUtil {
    public AbiUtil() {
    }
    public static boolean isArm64(android.content.Context p0) { return false; }
}
