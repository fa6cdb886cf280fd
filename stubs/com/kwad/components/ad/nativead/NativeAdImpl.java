// Stand-in for the SDK class com.kwad.components.ad.nativead.NativeAdImpl, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.nativead;

public class NativeAdImpl {
    public NativeAdImpl() {
    }
    public NativeAdImpl(com.kwad.sdk.core.response.model.AdTemplate p0) {
    }
}
