// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.b, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class b {
    public Object STATUS_NONE;
    public Object rT;
    public int rW;
    public b() {
    }
    public b(int p0) {
    }
    public void I(int p0) { }
    public Object getType() { return null; }
    public void parseJson(org.json.JSONObject p0) { }
    public Object toJson() { return null; }
}
