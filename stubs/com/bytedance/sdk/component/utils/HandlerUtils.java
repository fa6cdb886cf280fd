// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.HandlerUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class HandlerUtils {
    public static android.os.Handler getHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
}
