// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.uv, which this repository lacks: a native video's play state (playing, completed).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class uv {
    public boolean vf() { return false; }
    public boolean s() { return false; }
}
