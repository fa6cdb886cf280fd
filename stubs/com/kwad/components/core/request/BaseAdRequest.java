// Stand-in for the SDK class com.kwad.components.core.request.BaseAdRequest, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request;

public class BaseAdRequest {
    public BaseAdRequest() {
    }
    public BaseAdRequest(com.kwad.components.core.request.model.AdRequest p0) {
    }
    public java.lang.String getUrl() { return null; }
    public void putBody(java.lang.String p0, long p1) { }
}
