// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressConfig {
}
