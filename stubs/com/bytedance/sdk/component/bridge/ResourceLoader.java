// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.ResourceLoader, which this repository lacks: a bridge call that answers at once.
package com.bytedance.sdk.component.bridge;

public class ResourceLoader<P, R> extends Call<P, R> {
    public org.json.JSONObject handle(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.RequestContext p1) throws Exception { return null; }
    public org.json.JSONObject load(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.RequestContext p1) throws Exception { return null; }
    public R invoke(P p0, com.bytedance.sdk.component.bridge.RequestContext p1) throws Exception { return null; }
}
