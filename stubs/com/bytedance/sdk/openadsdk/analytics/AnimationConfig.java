// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.analytics;

public class AnimationConfig extends com.bytedance.sdk.openadsdk.analytics.page.PageLoadListener {
}
