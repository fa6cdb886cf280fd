// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.Fetcher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.fetch;

public interface Fetcher<T0> {
    com.bytedance.sdk.component.fetch.http.HttpResponse<byte[]> call(com.bytedance.sdk.component.fetch.RippleParams p0);
}
