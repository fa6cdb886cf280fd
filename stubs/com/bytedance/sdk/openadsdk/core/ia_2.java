// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ia_2, which this repository lacks: takes a value out of an ad's holder as the wanted type.
package com.bytedance.sdk.openadsdk.core;

public class ia_2 {
    public static <T> T vf(Object value, Class<T> type) {
        return type != null && type.isInstance(value) ? type.cast(value) : null;
    }
}
