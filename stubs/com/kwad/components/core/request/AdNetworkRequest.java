// Stand-in for the SDK class com.kwad.components.core.request.AdNetworkRequest, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.request;

public class AdNetworkRequest {
    public AdNetworkRequest() {
    }
    public AdNetworkRequest(com.kwad.components.core.request.model.AdRequest p0) {
    }
}
