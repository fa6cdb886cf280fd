// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.PreloadManager, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PreloadManager {
    public static com.bytedance.sdk.openadsdk.core.PreloadManager getInstance() { return null; }
    public java.util.Map getExtras() { return null; }
}
