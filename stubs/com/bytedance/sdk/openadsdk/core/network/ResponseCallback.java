// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.ResponseCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class ResponseCallback {
    public void onResult(boolean success, int statusCode, int code, String msg, java.util.Map<String, java.util.List<String>> headers, String body) { }
}
