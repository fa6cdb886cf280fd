package com.bytedance.sdk.openadsdk.core.live.action;

/**
 * Told when a live ad's room could not be opened: the result code of the open (1 is opened).
 */
public interface LoadResultListener {
    void onResult(int resultCode);
}
