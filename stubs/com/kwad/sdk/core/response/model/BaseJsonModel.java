// Stand-in for the SDK class com.kwad.sdk.core.response.model.BaseJsonModel, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class BaseJsonModel implements com.kwad.sdk.core.JsonModel {
    public BaseJsonModel() {
    }
    public void afterParseJson(org.json.JSONObject p0) { }
    public void afterToJson(org.json.JSONObject p0) { }
    public void parseJson(org.json.JSONObject p0) { }
    public org.json.JSONObject toJson() { return null; }
}
