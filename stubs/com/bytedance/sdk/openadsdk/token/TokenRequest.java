// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.token.TokenRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.token;

public class TokenRequest {
    public void setDeviceId(String p0) { }
}
