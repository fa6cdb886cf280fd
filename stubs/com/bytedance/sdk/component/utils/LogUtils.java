// Stand-in for the ad SDK class com.bytedance.sdk.component.utils.LogUtils, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class LogUtils {
    public static Object logThrowable(org.json.JSONException a0) { return null; }
    public static Object logException(Exception a0) { return null; }
}
