// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.intercept.ResponseHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.intercept;

public class ResponseHandler implements com.bytedance.sdk.openadsdk.p.intercept.JsTask.ResponseCallback {
    public ResponseHandler() { }
    public ResponseHandler(Object p0, Object p1, android.content.Context p2, String p3, com.bytedance.sdk.openadsdk.intercept.WebRequest p4, android.util.Pair p5, android.util.Pair p6) { }
    @Override public void onResult(boolean success, java.util.Map<String, Object> data) { }
}
