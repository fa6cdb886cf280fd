// Stand-in for the SDK class com.kwad.sdk.commercial.model.HybridLoadMsg, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class HybridLoadMsg {
    public java.lang.String failReason;
    public int failState;
    public java.lang.String h5Version;
    public java.lang.String interval;
    public int loadType;
    public java.lang.String packageUrl;
    public java.lang.String sceneId;
    public int state;
    public java.lang.String url;
    public HybridLoadMsg() {
    }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setSceneId(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setUrl(java.lang.String p0) { return null; }
}
