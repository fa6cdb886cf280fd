// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.CountdownCallback, which this repository lacks:
// the host's listener of the seconds left of a native video ad's countdown.
package com.bytedance.sdk.openadsdk.bridge.video.nativead.callback;

public interface CountdownCallback {
    void onCountdown(int secondsLeft);
}
