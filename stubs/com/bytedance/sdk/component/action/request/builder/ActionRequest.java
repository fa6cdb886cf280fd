// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.action.request.builder.ActionRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.action.request.builder;

public class ActionRequest {
    public ActionRequest() { }
    public ActionRequest(String p0) { }
    private org.json.JSONObject adData;
    private java.util.Map<String, Object> params;
    public ActionRequest setAdData(org.json.JSONObject p0) { this.adData = p0; return this; }
    public ActionRequest setParams(java.util.Map<String, Object> p0) { this.params = p0; return this; }
    public ActionRequest build() { return this; }
    public void execute() { }
}
