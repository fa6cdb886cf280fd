// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.plugin.bridge.listener.VideoEventListener, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin.bridge.listener;

import android.os.Bundle;

public interface VideoEventListener {
    void onPlayStart();
    void onPlayPause();
    void onPlayComplete();
    void onPlayError();
    void onPlayResume();
    void onPlaySkip();
    void onEvent(boolean p0, int p1, String p2, int p3, String p4);
    void onBundleEvent(boolean p0, int p1, Bundle p2);
}
