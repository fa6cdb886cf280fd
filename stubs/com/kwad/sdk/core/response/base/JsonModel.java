// Stand-in for the SDK class com.kwad.sdk.core.response.base.JsonModel, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.base;

public class JsonModel {
    public JsonModel() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
