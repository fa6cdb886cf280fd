// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache2.CacheManager, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache2;

public class CacheManager {
    public static Object forType(int p0) { return null; }
    public static boolean isValid(boolean p0) { return false; }
}
