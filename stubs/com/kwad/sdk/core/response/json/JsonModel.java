// Stand-in for the SDK class com.kwad.sdk.core.response.json.JsonModel, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.json;

public class JsonModel {
    public JsonModel() {
    }
    public void parseJson(org.json.JSONObject p0) { }
    public org.json.JSONObject toJson() { return null; }
}
