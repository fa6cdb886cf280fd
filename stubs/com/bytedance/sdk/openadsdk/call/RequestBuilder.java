// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.call.RequestBuilder (builds the SparseArray of a bridge call: -99999987 the call id, -99999985 the result type, other indexes the arguments), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.call;

import android.util.SparseArray;

public class RequestBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    public RequestBuilder setArgCount(int id) { return addArg(-99999987, id); }

    public RequestBuilder setReturnType(Class<?> type) { return addArg(-99999985, type); }

    public RequestBuilder addArg(int index, Object value) {
        values.put(index, value);
        return this;
    }

    public SparseArray<Object> build() {
        return values;
    }
}
