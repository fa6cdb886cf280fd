// Stand-in for the SDK class com.kwad.sdk.core.response.base.JsonParseModel, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.base;

public class JsonParseModel {
    public JsonParseModel() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
