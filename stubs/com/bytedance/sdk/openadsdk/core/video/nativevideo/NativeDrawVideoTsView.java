// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView, which this repository lacks: a plain class with only the members its callers use.
// The draw-feed form of the native video view.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView extends NativeVideoTsView {
    public NativeDrawVideoTsView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1) { super(p0, p1, false, false, null, false, false); }
}
