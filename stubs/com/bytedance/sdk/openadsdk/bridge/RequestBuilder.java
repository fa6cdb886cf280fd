// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.bridge.RequestBuilder (builds the SparseArray of a bridge call: -99999987 the call id, -99999985 the result type), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public class RequestBuilder {
    private final SparseArray<Object> values;

    private RequestBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static RequestBuilder create() {
        return new RequestBuilder(new SparseArray<>());
    }

    public static RequestBuilder from(SparseArray<Object> args) {
        return new RequestBuilder(args != null ? args.clone() : new SparseArray<>());
    }

    public RequestBuilder methodId(int id) { return put(-99999987, id); }
    public RequestBuilder setId(int id) { return methodId(id); }
    public RequestBuilder returnType(Class<?> type) { return put(-99999985, type); }
    public RequestBuilder setType(Class<?> type) { return returnType(type); }
    public RequestBuilder setType(int id) { return methodId(id); }
    public RequestBuilder setResultType(Class<?> type) { return returnType(type); }

    public RequestBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public SparseArray<Object> build() {
        return values;
    }
    public static RequestBuilder obtain() { return create(); }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder builder() { return create(); }
    public static RequestBuilder newBuilder() { return create(); }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setCode(int p0) { return methodId(p0); }
    public RequestBuilder type(int p0) { return methodId(p0); }
    public RequestBuilder code(int p0) { return methodId(p0); }
    public RequestBuilder action(int p0) { return methodId(p0); }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setResultClass(Class p0) { return returnType(p0); }
    public RequestBuilder addParam(int p0, com.bytedance.sdk.openadsdk.core.device2.ParamMap p1) { return put(p0, p1 != null ? p1.toMap() : null); }
    public RequestBuilder setParam(int index, Object value) { return put(index, value); }
    public RequestBuilder param(int index, Object value) { return put(index, value); }
    public RequestBuilder putParam(int index, Object value) { return put(index, value); }
    public RequestBuilder resultType(Class<?> type) { return returnType(type); }
    public RequestBuilder returns(Class<?> type) { return returnType(type); }
}
