// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.qv.b, which this repository lacks: the download module's network requests; the stand-in sends nothing.
package com.bytedance.sdk.openadsdk.core.fc.qv;

public class b {
    public static void vf(int code, String name, java.util.Map<String, Object> params, cy callback) {
    }

    public static void vf(String target, byte[] bytes, String method, int flags, cy callback) {
    }
}
