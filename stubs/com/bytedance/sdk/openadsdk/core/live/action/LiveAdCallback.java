// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.core.live.action.LiveAdCallback, which the first commit lacks: what the live-room plugin calls on a live ad's action (progress, show, play progress, close).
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
}
