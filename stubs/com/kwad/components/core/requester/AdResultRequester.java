// Stand-in for the SDK class com.kwad.components.core.requester.AdResultRequester, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.requester;

public class AdResultRequester {
    public AdResultRequester() {
    }
    public AdResultRequester(java.lang.Object p0) {
    }
    public Object buildRequest() { return null; }
    public com.kwad.sdk.core.network.BaseRequest createRequest() { return null; }
    public com.kwad.sdk.core.response.model.AdResultData createResult(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.response.model.BaseResultData parseData(java.lang.String p0) { return null; }
    public void request(com.kwad.components.core.cache.AdResultCallback p0) { }
}
