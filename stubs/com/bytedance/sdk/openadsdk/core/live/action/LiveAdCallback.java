// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.core.live.action.LiveAdCallback, which this repository lacks: what the live-room plugin calls on a live ad's action (progress, show, play progress, close; the ad's request, start, actions, messages, live state and room).
package com.bytedance.sdk.openadsdk.core.live.action;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.util.function.Function;

public interface LiveAdCallback {
    long getProgress();

    void setCallback(Function<SparseArray<Object>, Object> function);

    boolean isIdValid(String id, int type);

    void onClose();

    void onAdShow(AdModel adModel);

    void onPlayProgress(String id, AdModel adModel, long progress);

    boolean isAvailable(AdModel adModel);

    int startAd(android.content.Context context, AdModel adModel, java.util.Map<String, Object> params);

    int requestAd(android.content.Context context, AdModel adModel, java.util.Map<String, Object> params);

    int notifyAction(AdModel adModel, com.bytedance.android.metrics.ActionType action, String params);

    int sendMessage(String message);

    int onPlayTime(AdModel adModel);

    int onEvent(com.bytedance.sdk.openadsdk.core.live.plugin.LivePlugin livePlugin, boolean isFullScreen);

    void onStateChanged(String state, boolean isForeground);

    boolean isLive();

    int getAdStatus();

    int getLiveState();

    void release();

    void setListener(com.bytedance.sdk.openadsdk.crash.TypeHolder holder);

    org.json.JSONObject getExtras();

    String getRoomId();
}
