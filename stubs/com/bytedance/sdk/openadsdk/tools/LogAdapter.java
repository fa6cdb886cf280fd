// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.tools.LogAdapter, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

import com.bytedance.sdk.component.AnimationConfig;

public class LogAdapter {
    public static volatile AnimationConfig delegate;
    public static volatile com.bytedance.sdk.openadsdk.core.logging.LogBridge.LogSink sink;
    public static volatile boolean enabled;

    public static void install(com.bytedance.sdk.openadsdk.core.logging.LogBridge.LogSink p0, boolean p1) {
        sink = p0;
        enabled = p1;
    }
}
