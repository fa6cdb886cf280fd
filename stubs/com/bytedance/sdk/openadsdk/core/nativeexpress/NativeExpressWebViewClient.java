// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressWebViewClient, which this repository lacks: marks the web client of a native-express page (the landing web client lets its requests through).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface NativeExpressWebViewClient {
}
