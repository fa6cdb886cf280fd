// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.PlayableInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class PlayableInfo {
    public boolean isPlayableReady() { return false; }
}
