// Stand-in for the SDK class com.kwad.sdk.api.model.KSAdInfoData, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public KSAdInfoData() {
    }
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdDescription(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdSource(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppIconUrl(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppName(java.lang.String p0) { return null; }
    public void setCreativeId(long p0) { }
    public com.kwad.sdk.api.model.KSAdInfoData setImageList(java.util.List<java.lang.String> p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setMaterialType(int p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setProductName(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoUrl(java.lang.String p0) { return null; }
}
