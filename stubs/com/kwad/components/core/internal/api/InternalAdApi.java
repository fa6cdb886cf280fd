// Stand-in for the SDK class com.kwad.components.core.internal.api.InternalAdApi, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.internal.api;

public class InternalAdApi {
    public InternalAdApi() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public boolean supportPushAd() { return false; }
}
