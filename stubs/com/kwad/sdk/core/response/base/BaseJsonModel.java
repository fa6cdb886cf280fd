// Stand-in for the SDK class com.kwad.sdk.core.response.base.BaseJsonModel, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.base;

public class BaseJsonModel implements com.kwad.sdk.core.JsonModel {
    public BaseJsonModel() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
