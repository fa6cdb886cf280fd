// Stand-in for the SDK class com.kwad.sdk.core.response.model.ABParams, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class ABParams {
    public java.lang.String drawActionBarTimes;
    public int playableStyle;
    public int showVideoAtH5;
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public ABParams() {
    }
    public void parseJson(org.json.JSONObject p0) { }
    public Object toJson() { return null; }
}
