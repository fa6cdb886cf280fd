// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.feedback.ShowFeedback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.feedback;

public class ShowFeedback {
    public static void onShow(Object p0) { }
}
