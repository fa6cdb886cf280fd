// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.HttpRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.client;

public class HttpRequest {
    public static class Builder {
        public com.bytedance.sdk.component.net.client.HttpRequest.Builder.Get get() { return null; }
        public void tag(java.lang.Object p0) {  }
        public void url(java.lang.CharSequence p0) {  }
        public void url(com.bytedance.sdk.component.net.client.HttpUrl p0) {  }
        public void options(com.bytedance.sdk.component.net.client.AnimationConfig p0) {  }
        public com.bytedance.sdk.component.net.client.HttpRequest.Builder.Get post(com.bytedance.sdk.component.net.client.RequestBody p0) { return new Get(); }
        public static class Get {
            public com.bytedance.sdk.component.net.client.HttpRequest build() { return null; }
        }
    }
}
