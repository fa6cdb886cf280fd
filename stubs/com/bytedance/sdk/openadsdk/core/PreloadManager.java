// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.PreloadManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PreloadManager {
    private static final com.bytedance.sdk.openadsdk.core.PreloadManager INSTANCE = new com.bytedance.sdk.openadsdk.core.PreloadManager();
    private final java.util.Set<String> shown = new java.util.HashSet<>();
    public static com.bytedance.sdk.openadsdk.core.PreloadManager getInstance() { return INSTANCE; }
    public synchronized void markShown(String key) { if (key != null) shown.add(key); }
    public java.util.Map getExtras() { return null; }
}
