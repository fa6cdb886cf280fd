// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.client.RippleParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.http.client;

public class RippleParams {
    public com.bytedance.sdk.component.http.client.RippleParams.Request request() { return null; }
    public static class Request {
        public com.bytedance.sdk.component.http.client.RippleParams.Request.Url url() { return null; }
        public static class Url {
        }
    }
}
