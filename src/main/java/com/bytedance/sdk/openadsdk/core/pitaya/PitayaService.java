package com.bytedance.sdk.openadsdk.core.pitaya;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

/**
 * The pitaya plug-in as the SDK loads it (AutoService): started with a context and the callback it answers through.
 */
public interface PitayaService {
    void init(Context context, Function<SparseArray<Object>, Object> callback);
}
