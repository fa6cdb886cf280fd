// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.core.listener.WebPauseListener, which this repository does not hold: asked to pause a page's web view and its timers.
package com.bytedance.sdk.openadsdk.core.listener;

public interface WebPauseListener {
    void onPause();

    void onPauseTimers();
}
