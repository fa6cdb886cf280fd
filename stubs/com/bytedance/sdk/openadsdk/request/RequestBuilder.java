// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.request.RequestBuilder, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

import android.util.SparseArray;

public class RequestBuilder<T> {
    public SparseArray<Object> build() { return null; }
    public static com.bytedance.sdk.openadsdk.request.RequestBuilder create() { return null; }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setArgument(int p0, Object p1) { return null; }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setResultType(Class p0) { return null; }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setType(int p0) { return null; }
}
