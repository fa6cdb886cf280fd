// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoController {
    public void setMute(boolean p0) { }
    public void pause() { }
    public void release() { }
}
