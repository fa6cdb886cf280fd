// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.feedback.AdFeedbackForm, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.feedback;

public class AdFeedbackForm {
    public void put(String p0, String p1) { }
}
