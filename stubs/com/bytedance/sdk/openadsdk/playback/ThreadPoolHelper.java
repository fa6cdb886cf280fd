// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class ThreadPoolHelper {
    public static Object post(Runnable a0) { return null; }
}
