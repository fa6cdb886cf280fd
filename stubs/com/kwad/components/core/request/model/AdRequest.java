// Stand-in for the SDK class com.kwad.components.core.request.model.AdRequest, which this repository lacks: one ad request (its scene, listener and task), built by Builder; only the members its callers use.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestTask;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.core.response.model.AdResultData;

public class AdRequest {
    public com.kwad.sdk.core.request.model.AdRequestInfo requestInfo;
    public java.lang.Object styleInfo;
    private AdLoadListener loadListener;
    private AdRequestTask requestTask;
    private String loaderType;
    private boolean useAppAvatar;
    private boolean limited;
    private boolean needPreload;

    public AdRequest() {
        requestInfo = new AdRequestInfo();
    }

    // Hands a result to the request's listener (fromCache: it came from the page cache).
    public static void deliverResult(com.kwad.components.core.request.model.AdRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) {
        if (p0.loadListener != null) {
            p0.loadListener.onSuccess(p1, p2);
        }
    }

    public static void deliverError(AdRequest request, int code, String msg) {
        if (request.loadListener != null) {
            request.loadListener.onError(code, msg);
        }
    }

    public int getAdNum() { return requestInfo.adScene != null ? requestInfo.adScene.getAdNum() : 1; }
    public int getAdStyle() { return requestInfo.adScene != null ? requestInfo.adScene.getAdStyle() : 0; }
    public java.lang.String getExtraInfo() { return null; }
    public long getPosId() { return requestInfo.adScene != null ? requestInfo.adScene.getPosId() : 0L; }
    public com.kwad.components.core.request.AdRequestTask getRequestTask() { return requestTask; }
    public void setLoaderType(java.lang.String p0) { loaderType = p0; }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder() {
        }
        public Builder(android.content.Context p0, java.lang.String p1) {
        }
        public AdRequest build() { return request; }
        public com.kwad.components.core.request.model.AdRequest.Builder impInfo(com.kwad.components.core.request.model.ImpInfo p0) { return setImpInfo(p0); }
        public com.kwad.components.core.request.model.AdRequest.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) {
            request.requestInfo.adScene = p0 != null ? p0.scene : null;
            return this;
        }
        public com.kwad.components.core.request.model.AdRequest.Builder setLoadListener(com.kwad.components.core.request.AdLoadListener p0) { request.loadListener = p0; return this; }
        public com.kwad.components.core.request.model.AdRequest.Builder setRequestTask(com.kwad.components.core.request.AdRequestTask p0) { request.requestTask = p0; return this; }
        public com.kwad.components.core.request.model.AdRequest.Builder setLimited(boolean p0) { request.limited = p0; return this; }
        public com.kwad.components.core.request.model.AdRequest.Builder setNeedPreload(boolean p0) { request.needPreload = p0; return this; }
        public com.kwad.components.core.request.model.AdRequest.Builder setUseAppAvatar(boolean p0) { request.useAppAvatar = p0; return this; }
    }
}
