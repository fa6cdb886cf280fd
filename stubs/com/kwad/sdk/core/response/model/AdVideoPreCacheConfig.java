// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdVideoPreCacheConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class AdVideoPreCacheConfig {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
    public AdVideoPreCacheConfig() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
