// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdDislike, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public static class DislikeInteractionCallback {
        public void onCancel() { }
        public void onSelected(int p0, String p1, boolean p2) { }
        public void onShow() { }
    }
}
