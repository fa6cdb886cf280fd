// Stand-in for the SDK class com.kwad.sdk.core.request.model.AdStatusInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.request.model;

public class AdStatusInfo {
    public AdStatusInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
