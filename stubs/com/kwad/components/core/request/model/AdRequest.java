// Stand-in for the SDK class com.kwad.components.core.request.model.AdRequest, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.request.model;

public class AdRequest {
    public com.kwad.sdk.core.request.model.AdRequestInfo requestInfo;
    public java.lang.Object styleInfo;
    public AdRequest() {
    }
    public static void deliverResult(com.kwad.components.core.request.model.AdRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) { }
    public int getAdNum() { return 0; }
    public boolean getAdStyle() { return false; }
    public java.lang.String getExtraInfo() { return null; }
    public long getPosId() { return 0L; }
    public com.kwad.components.core.request.AdRequestTask getRequestTask() { return null; }
    public void setLoaderType(java.lang.String p0) { }
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context p0, java.lang.String p1) {
        }
        public Object build() { return null; }
        public Object impInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
        public com.kwad.components.core.request.model.AdRequest.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
        public com.kwad.components.core.request.model.AdRequest.Builder setLoadListener(com.kwad.components.core.request.AdLoadListener p0) { return null; }
        public com.kwad.components.core.request.model.AdRequest.Builder setRequestTask(com.kwad.components.core.request.AdRequestTask p0) { return null; }
        public com.kwad.components.core.request.model.AdRequest.Builder setUseAppAvatar(boolean p0) { return null; }
    }
}
