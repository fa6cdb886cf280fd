// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.tools.LogAdapter, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

import com.bytedance.sdk.component.AnimationConfig;

public class LogAdapter {
    public static volatile AnimationConfig delegate;
    public static volatile Object sink;
    public static void install(Object logSink, boolean replace) { if (replace || sink == null) sink = logSink; }
}
