// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.EventParamBuilder, which this repository lacks: builds the result of a plug-in call (code, success, message, extra values) as a SparseArray.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public class EventParamBuilder {
    public static final int KEY_CODE = 1;
    public static final int KEY_SUCCESS = 2;
    public static final int KEY_MESSAGE = 3;
    public static final int KEY_EXTRA = 4;

    private final SparseArray<Object> values = new SparseArray<>();

    public static EventParamBuilder create() { return new EventParamBuilder(); }

    public EventParamBuilder setCode(int code) { values.put(KEY_CODE, code); return this; }
    public EventParamBuilder setSuccess(boolean success) { values.put(KEY_SUCCESS, success); return this; }
    public EventParamBuilder setMessage(String message) { values.put(KEY_MESSAGE, message); return this; }
    public EventParamBuilder setExtra(SparseArray<Object> extra) { values.put(KEY_EXTRA, extra); return this; }

    public SparseArray<Object> build() { return values; }
}
