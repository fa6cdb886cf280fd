// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.RequestBody, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class RequestBody {
    public static com.bytedance.sdk.component.net.http.RequestBody create(com.bytedance.sdk.component.net.http.MediaType p0, byte[] p1, String p2, String p3) { return new RequestBody(); }
}
