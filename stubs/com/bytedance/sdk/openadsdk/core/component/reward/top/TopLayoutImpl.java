// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;

public class TopLayoutImpl extends TopLayout {
    public TopLayoutImpl(Context p0) { super(p0); }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl bind(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return this; }
}
