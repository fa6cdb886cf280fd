// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ErrorMessages, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ErrorMessages {
    public static String getMessage(int p0) { return null; }
}
