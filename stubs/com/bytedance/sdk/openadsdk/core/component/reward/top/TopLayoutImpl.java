// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutImpl {
    public TopLayoutImpl() { }
    public TopLayoutImpl(Object p0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl bind(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return null; }
}
