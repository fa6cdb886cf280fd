package com.bytedance.sdk.openadsdk.core;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

import java.util.function.Function;

/**
 * A feature switch asked of the SDK's settings function (a Boolean call, as the plug-in switches
 * are asked); the given default stands when there is no function or no Boolean answer.
 */
public class FeatureGate {
    private static final FeatureGate INSTANCE = new FeatureGate();

    public static FeatureGate getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(Function<SparseArray<Object>, Object> settings, boolean defaultValue) {
        if (settings == null) {
            return defaultValue;
        }
        Object value = settings.apply(RequestBuilder.create().setId(7).setType(Boolean.class).build());
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
