// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.RequestConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class RequestConfig {
}
