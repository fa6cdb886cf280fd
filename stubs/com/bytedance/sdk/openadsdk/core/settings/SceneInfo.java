// Stand-in for the bundled ad SDK's scene info of an ad (com.bytedance.sdk.openadsdk.core.settings), which this repository lacks: the type of the scene the ad is shown in.
package com.bytedance.sdk.openadsdk.core.settings;

public class SceneInfo {
    private int type;

    public int getType() { return type; }
}
