// Stand-in for the SDK class com.kwad.sdk.core.response.model.JsonModel, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class JsonModel {
    public Object packageId;
    public JsonModel() {
    }
    public void afterParseJson(org.json.JSONObject p0) { }
    public void parseJson(org.json.JSONObject p0) { }
    public Object toJson() { return null; }
}
