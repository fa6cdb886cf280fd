// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdDislike, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        default void onCancel() { }
        default void onSelected(int p0, String p1, boolean p2) { }
        default void onShow() { }
    }

    private DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    /** Shows the dislike choices; the stand-in reports it shown and the first reason chosen. */
    public void showDislikeDialog() {
        if (callback != null) {
            callback.onShow();
            callback.onSelected(0, "", false);
        }
    }
}
