// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.ResourceLoader, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class ResourceLoader {
    public org.json.JSONObject handle(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.RequestContext p1) { return null; }
    public org.json.JSONObject load(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.RequestContext p1) { return null; }
    public org.json.JSONObject invoke(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.RequestContext p1) { return null; }
}
