// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.AppInfoUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class AppInfoUtils {
    public static Object getAppInfo(android.content.Context p0) { return null; }
}
