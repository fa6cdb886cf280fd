// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.ClientConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class ClientConfig {
    public Object newCall(com.bytedance.sdk.component.net.http.Response p0) { return null; }
}
