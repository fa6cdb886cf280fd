package com.bytedance.sdk.openadsdk.core.pitaya;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

/**
 * The pitaya plug-in as the SDK loads it (AutoService): started with a context and the callback it answers through.
 */
public interface PitayaService {
    void init(Context context, Function<SparseArray<Object>, Object> callback);

    boolean isSupported();

    boolean isLoaded();

    void registerCallback(String event, com.bytedance.sdk.component.eventlog.api.CacheEvent callback);

    void sendEvent(String category, org.json.JSONObject data, Function<SparseArray<Object>, Object> callback);

    void fetchData(String key, Function<SparseArray<Object>, Object> callback);
}
