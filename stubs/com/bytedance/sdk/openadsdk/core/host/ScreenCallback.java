// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.host.ScreenCallback, which this repository lacks:
// a host screen that shows or hides its live-ad parts as the live video plays.
package com.bytedance.sdk.openadsdk.core.host;

public interface ScreenCallback {
    void setLiveVisible(boolean visible);
}
