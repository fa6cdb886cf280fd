// Stand-in for the SDK class com.kwad.sdk.api.model.KSAdInfoData, which this repository lacks: only the members its callers use.
package com.kwad.sdk.api.model;

/**
 * Unlike the SDK's data object, which keeps what is set, each setter here ignores its value and
 * returns the same object.
 */
public class KSAdInfoData {
    public static KSAdInfoData obtain() { return new KSAdInfoData(); }
    public KSAdInfoData setAdDescription(String p0) { return this; }
    public KSAdInfoData setProductName(String p0) { return this; }
    public KSAdInfoData setAdSource(String p0) { return this; }
    public KSAdInfoData setVideoUrl(String p0) { return this; }
    public KSAdInfoData setMaterialType(int p0) { return this; }
    public KSAdInfoData setAppIconUrl(String p0) { return this; }
    public KSAdInfoData setAppName(String p0) { return this; }
    public KSAdInfoData setImageList(java.util.List<String> p0) { return this; }
    public KSAdInfoData setVideoCoverImageUrl(String p0) { return this; }
    public KSAdInfoData setInteractionType(int p0) { return this; }
    public KSAdInfoData setCreativeId(long p0) { return this; }
}
