// Stand-in for the SDK class com.kwad.components.core.request.AdRequest, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request;

public class AdRequest extends com.kwad.sdk.core.network.BaseRequest {
    public AdRequest() {
    }
    public AdRequest(com.kwad.components.core.request.model.ImpInfo p0, java.util.List p1, boolean p2, Object p3) {
    }
    public void setPreload(boolean p0) { }
}
