// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.AdCallDispatcher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class AdCallDispatcher {
    public static com.bytedance.sdk.openadsdk.core.functioncall.AdCallDispatcher getInstance(android.content.Context p0) { return null; }
    public java.util.Map getFileParams(Object p0) { return null; }
    public android.net.Uri buildFileUri(String p0, String p1) { return null; }
}
