// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.core.listener.LoadResultListener, which this repository does not hold: told how a page's load ended.
package com.bytedance.sdk.openadsdk.core.listener;

public interface LoadResultListener {
    void onLoadResult(boolean success, int code, String message);
}
