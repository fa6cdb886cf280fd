// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView {
    public NativeDrawVideoTsView() { }
    public NativeDrawVideoTsView(android.content.Context p0, Object p1) { }
}
