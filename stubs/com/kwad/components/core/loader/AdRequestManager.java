// Stand-in for the SDK class com.kwad.components.core.loader.AdRequestManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.loader;

public class AdRequestManager {
    public AdRequestManager() {
    }
    public AdRequestManager(com.kwad.components.core.request.model.ImpInfo p0) {
    }
    public com.kwad.components.core.request.AdRequest createAdRequest() { return null; }
    public com.kwad.sdk.core.network.BaseRequest createRequest() { return null; }
}
