// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class EndCardLayout {
    public Object updateCountdownText(int p0, int p1) { return null; }
}
