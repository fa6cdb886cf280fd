// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.ValueSets, which this repository lacks: the values a plugin bridge reports; the stand-in bridge reports none.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;
import java.util.function.Function;

public class ValueSets {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSets of(Function<SparseArray<Object>, Object> bridge) {
        return new ValueSets();
    }

    public boolean booleanValue(int key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
