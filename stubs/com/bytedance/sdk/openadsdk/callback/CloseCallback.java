// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.callback.CloseCallback, which this repository does not hold: told when a page asks to close.
package com.bytedance.sdk.openadsdk.callback;

public interface CloseCallback {
    void onClose();
}
