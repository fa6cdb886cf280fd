// Stand-in for the bundled ad SDK class com.bytedance.cache.SdkBootstrap, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.cache;

public class SdkBootstrap {
    public static Object registerListener(com.bytedance.cache.CacheListener p0) { return null; }
    public static Object init(android.content.Context p0, com.bytedance.cache.InitConfig p1, boolean p2, boolean p3) { return null; }
    public static Object postEvent(com.bytedance.monitor.upload.UploadTask p0) { return null; }
    public static void putExtras(java.util.Map p0) { }
}
