// Stand-in for the SDK class com.kwad.components.ad.banner.BannerAdImpl, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.banner;

public class BannerAdImpl {
    public BannerAdImpl() {
    }
    public BannerAdImpl(com.kwad.sdk.core.response.model.AdResultData p0) {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
