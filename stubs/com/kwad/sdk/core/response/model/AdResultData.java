// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdResultData, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

/**
 * Ad response holder: obtainVideoPreCacheConfig copies the size given and ignores data, while
 * every other method does nothing or returns null, 0 or false.
 */
public class AdResultData extends BaseResultData {
    public AdGlobalConfigInfo adGlobalConfigInfo;
    public String testErrorMsg;
    public AdResultData() {
    }
    // The video pre-cache settings of a result: its size (KB) from the config.
    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, int preCacheSizeKb) {
        // For example, preCacheSizeKb 512 gives a config with size 512 and continueLoadingAll
        // false, whatever data holds.
        AdVideoPreCacheConfig config = new AdVideoPreCacheConfig();
        config.adVideoPreCacheSize = preCacheSizeKb;
        return config;
    }
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.internal.api.SceneImpl p1, java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p2) {
    }
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(java.lang.String p0, com.kwad.sdk.internal.api.SceneImpl p1) { return null; }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getAdTemplateList() { return null; }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return null; }
    public long getPosId() { return 0L; }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getProceedTemplateList() { return null; }
    public java.lang.String getResponseJson() { return null; }
    public boolean isAdResultDataEmpty() { return false; }
    public void parseJson(org.json.JSONObject p0) { }
    public void setAdSource(java.lang.String p0) { }
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0) { }
}
