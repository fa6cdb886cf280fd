// Stand-in for the SDK class com.kwad.sdk.core.response.model.PageInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class PageInfo {
    public int pageType;
    public PageInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
