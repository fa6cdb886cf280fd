// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public interface NativeVideoTsView {
    default void setVideoAdClickListenerTTNativeAd(Object p0) { }
    default void setVideoAdLoadListener(Object p0) { }
    default void setVideoAdInteractionListener(Object p0) { }
    default void setIsAutoPlay(Object p0) { }
    default void setIsQuiet(Object p0) { }
    default void play(long p0, boolean p1, boolean p2) { }
    default void release() { }
}
