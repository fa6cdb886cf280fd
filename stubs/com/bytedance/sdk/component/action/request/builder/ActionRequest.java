// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.action.request.builder.ActionRequest, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.action.request.builder;

public class ActionRequest {
    public ActionRequest() { }
    public ActionRequest(String p0) { }
    public Object setAdData(org.json.JSONObject p0) { return null; }
}
