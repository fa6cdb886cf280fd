// Stand-in for the SDK class com.kwad.sdk.core.response.json.BaseJsonBean, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.json;

public class BaseJsonBean {
    public BaseJsonBean() {
    }
    public void parseJson(org.json.JSONObject p0) { }
    public Object toJson() { return null; }
}
