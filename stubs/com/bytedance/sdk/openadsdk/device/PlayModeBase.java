// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.device.PlayModeBase, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class PlayModeBase {
    public boolean isSupported() { return false; }
    public com.bytedance.sdk.openadsdk.device.PlayMode getPlayMode() { return null; }
    public boolean isEnabled() { return false; }
}
