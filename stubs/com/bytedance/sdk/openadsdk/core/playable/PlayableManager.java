// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.playable.PlayableManager, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayableManager {
    public static com.bytedance.sdk.openadsdk.core.playable.PlayableManager getInstance() { return null; }
    public long getPreloadTime(Object p0) { return 0L; }
    public boolean tryPreload(Object p0, com.bytedance.sdk.openadsdk.core.loader.AdLoadListener p1) { return false; }
}
