// Stand-in for the SDK class com.kwad.sdk.core.scene.URLPackage, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.scene;

public class URLPackage {
    public java.lang.String identity;
    public int page;
    public URLPackage() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
