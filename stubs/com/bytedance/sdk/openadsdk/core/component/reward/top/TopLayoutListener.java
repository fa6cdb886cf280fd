// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener, which this repository lacks: the listener that the reward top layout hands its clicks to.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public interface TopLayoutListener {
}
