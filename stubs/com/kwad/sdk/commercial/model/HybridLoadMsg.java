// Stand-in for the SDK class com.kwad.sdk.commercial.model.HybridLoadMsg, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class HybridLoadMsg implements com.kwad.sdk.core.JsonModel {
    public HybridLoadMsg setH5Version(java.lang.String p0) { h5Version = p0; return this; }
    public HybridLoadMsg setLoadType(int p0) { loadType = p0; return this; }
    public HybridLoadMsg setPackageUrl(java.lang.String p0) { packageUrl = p0; return this; }
    public HybridLoadMsg setFailState(int p0) { failState = p0; return this; }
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
    public HybridLoadMsg setFailReason(java.lang.String p0) { return this; }
    public HybridLoadMsg setInterval(java.lang.String p0) { return this; }
    public HybridLoadMsg setSceneId(java.lang.String p0) { return this; }
    public HybridLoadMsg setState(int p0) { return this; }
    public HybridLoadMsg setUrl(java.lang.String p0) { return this; }
}
