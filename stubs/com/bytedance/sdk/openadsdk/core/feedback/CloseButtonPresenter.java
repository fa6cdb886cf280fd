// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.feedback.CloseButtonPresenter, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.feedback;

public class CloseButtonPresenter {
    public static String[] getDeviceInfo(boolean p0) { return null; }
}
